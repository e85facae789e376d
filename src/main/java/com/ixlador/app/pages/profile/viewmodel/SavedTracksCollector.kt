/*
 * Feeds the saved-tracks request into the view model's savedTracks state, unwrapping each saved
 * item to its track.
 */
package com.ixlador.app.pages.profile.viewmodel

import app.network.Resource
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.profile.api.response.SavedTracksResponse
import kotlinx.coroutines.flow.FlowCollector

class SavedTracksCollector(private val model: ProfileViewModel
) : FlowCollector<Resource<SavedTracksResponse>> {

    override suspend fun emit(value: Resource<SavedTracksResponse>) {
        when (value) {
            is Resource.Loading -> model._savedTracks.value = UIState(isLoading = true)
            is Resource.Success -> model._savedTracks.value = UIState(data = value.data.items.map { it.track })
            is Resource.Idle -> {}
            is Resource.Error -> model._savedTracks.value = UIState(error = value.errorMessage)
        }
    }
}
