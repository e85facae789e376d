/*
 * Turns each state of the single-artist request into the view model's artist UIState, so the
 * screen shows progress, the artist details or an error message.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist

import kotlinx.coroutines.flow.FlowCollector

class ArtistInfoCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<Artist>> {
    override suspend fun emit(value: Resource<Artist>) {
        if (value is Resource.Loading) {
            model._artist.value = UIState(isLoading = true)
        } else if (value is Resource.Success) {
            // Success replaces any loading or error state with the artist object as received.
            model._artist.value = UIState(data = value.data)
        } else if (value is Resource.Error) {
            model._artist.value = UIState(error = value.errorMessage)
        }
    }
}
