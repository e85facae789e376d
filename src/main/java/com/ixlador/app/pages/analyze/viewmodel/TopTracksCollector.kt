/*
 * Stores the top tracks on success and ignores every other state, so a failed load leaves
 * topTracks empty and isEligibleForStory false.
 */
package com.ixlador.app.pages.analyze.viewmodel

import com.ixlador.app.pages.top.api.response.TopTracksResponse
import kotlinx.coroutines.flow.FlowCollector
import app.network.Resource

class TopTracksCollector(private val model: AnalyzeViewModel) : FlowCollector<Resource<TopTracksResponse>> {
    override suspend fun emit(value: Resource<TopTracksResponse>) {
        when (value) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // Replaces the whole list on each success.
                model.topTracks.value = value.data.items
            }
            is Resource.Error -> {}
            is Resource.Idle -> {}
        }
    }

}
