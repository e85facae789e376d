/*
 * Sets the view model's follow flag to true when the follow request reports Idle or Success; any
 * other emission keeps the previous value.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import kotlinx.coroutines.flow.FlowCollector

class FollowArtistCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        when (value) {
            is Resource.Idle, is Resource.Success -> {
                model._isFollowingArtist.value = true
            }
            else -> {

            }
        }
    }
}
