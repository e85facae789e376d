/*
 * Turns each state of the related-artists request into the view model's related-artists UIState,
 * so the screen shows loading, the artist list or an error message.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistRelatedArtistsResponse

import kotlinx.coroutines.flow.FlowCollector

class RelatedArtistsCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<ArtistRelatedArtistsResponse>> {
    override suspend fun emit(value: Resource<ArtistRelatedArtistsResponse>) {
        if (value is Resource.Loading) {
            model._relatedArtists.value = UIState(isLoading = true)
        } else if (value is Resource.Success) {
            // Only the response's artists list is kept, and it replaces whatever loading or error
            // state was there before.
            model._relatedArtists.value = UIState(data = value.data.artists)
        } else if (value is Resource.Error) {
            model._relatedArtists.value = UIState(error = value.errorMessage)
        }
    }
}
