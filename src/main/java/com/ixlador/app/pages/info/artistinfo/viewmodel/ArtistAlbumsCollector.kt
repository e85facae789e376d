/*
 * Turns each state of the artist albums request into the view model's album UIState, so the screen
 * shows loading, the album list or an error message.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistAlbumsResponse

import kotlinx.coroutines.flow.FlowCollector

class ArtistAlbumsCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<ArtistAlbumsResponse>> {
    override suspend fun emit(value: Resource<ArtistAlbumsResponse>) {
        if (value is Resource.Loading) {
            model._artistAlbums.value = UIState(isLoading = true)
        } else if (value is Resource.Success) {
            // Only the response's items list is kept, and the new UIState replaces any earlier
            // loading or error state.
            model._artistAlbums.value = UIState(data = value.data.items)
        } else if (value is Resource.Error) {
            model._artistAlbums.value = UIState(error = value.errorMessage)
        }
    }
}
