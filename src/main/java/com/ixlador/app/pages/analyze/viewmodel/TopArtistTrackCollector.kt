package com.ixlador.app.pages.analyze.viewmodel

import com.ixlador.app.pages.info.artistinfo.api.response.ArtistTopTracksResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class TopArtistTrackCollector(private val model: AnalyzeViewModel) : FlowCollector<Resource<ArtistTopTracksResponse>> {
    override suspend fun emit(value: Resource<ArtistTopTracksResponse>) {
        // Loading and Error leave topArtistTrack null, which keeps isEligibleForStory false.
        when (value) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // Only the first of the artist's top tracks is kept; none leaves it null.
                model.topArtistTrack.value = value.data.tracks.firstOrNull()
            }
            is Resource.Error -> {}
            is Resource.Idle -> {}
        }
    }

}
