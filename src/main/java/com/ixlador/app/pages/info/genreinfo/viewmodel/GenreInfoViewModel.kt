/*
 * Exposes the genre kept under the "genre" key of the saved state as a flow, which holds null
 * until a value is stored.
 */
package com.ixlador.app.pages.info.genreinfo.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlador.app.pages.top.data.Genre
import kotlinx.coroutines.flow.StateFlow

class GenreInfoViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    val genre: StateFlow<Genre?> = savedStateHandle.getStateFlow("genre", null)
}
