/*
 * Turns each state of the artist top-tracks request into the view model's top-tracks UIState, so
 * the screen shows loading, the track list or an error message.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistTopTracksResponse

import kotlinx.coroutines.flow.FlowCollector

class ArtistTopTracksCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<ArtistTopTracksResponse>> {
    override suspend fun emit(value: Resource<ArtistTopTracksResponse>) {
        if (value is Resource.Loading) {
            model._artistTopTracks.value = UIState(isLoading = true)
        } else if (value is Resource.Success) {
            // Only the response's tracks list is kept, replacing any earlier loading or error
            // state.
            model._artistTopTracks.value = UIState(data = value.data.tracks)
        } else if (value is Resource.Error) {
            model._artistTopTracks.value = UIState(error = value.errorMessage)
        }
    }
}
