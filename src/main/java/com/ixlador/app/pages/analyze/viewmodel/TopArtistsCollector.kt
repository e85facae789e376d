/*
 * Receives the top-artists results: on success it stores the artists, rebuilds the image list and
 * starts the top-track load for the first artist, while other states are ignored.
 */
package com.ixlador.app.pages.analyze.viewmodel

import com.ixlador.app.pages.home.api.response.TopArtistsResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class TopArtistsCollector(private val model: AnalyzeViewModel) : FlowCollector<Resource<TopArtistsResponse>> {
    override suspend fun emit(value: Resource<TopArtistsResponse>) {
        when (value) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val artistList = value.data.items
                // An empty list starts no request, leaving topArtistTrack null.
                artistList.firstOrNull()?.let { model.getArtistTopTracks(it.id) }
                model.artists.value = artistList
                model._images.value = model.loadRealImages(artistList)
            }
            is Resource.Error -> {}
            is Resource.Idle -> {}
        }
    }

}
