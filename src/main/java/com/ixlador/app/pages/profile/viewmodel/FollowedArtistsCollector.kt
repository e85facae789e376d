/*
 * Feeds the followed-artists request into the view model's followedArtists state, keeping only the
 * artist items from a successful response.
 */
package com.ixlador.app.pages.profile.viewmodel

import app.network.Resource
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.profile.api.response.FollowedArtistsResponse
import kotlinx.coroutines.flow.FlowCollector

class FollowedArtistsCollector(private val model: ProfileViewModel
) : FlowCollector<Resource<FollowedArtistsResponse>> {

    override suspend fun emit(value: Resource<FollowedArtistsResponse>) {
        // Idle leaves the state untouched, so the initial isLoading = true stays until Loading,
        // Success or Error arrives.
        when (value) {
            is Resource.Loading -> model._followedArtists.value = UIState(isLoading = true)
            is Resource.Success -> model._followedArtists.value = UIState(data = value.data.artists.items)
            is Resource.Idle -> {}
            is Resource.Error -> model._followedArtists.value = UIState(error = value.errorMessage)
        }
    }
}
