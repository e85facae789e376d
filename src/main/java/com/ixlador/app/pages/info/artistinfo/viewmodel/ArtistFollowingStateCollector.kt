/*
 * Records whether the user follows this artist by writing the follow-check answer into the view
 * model's _isFollowingArtist flag; loading and error emissions leave the flag unchanged.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import app.network.Resource

import kotlinx.coroutines.flow.FlowCollector

class ArtistFollowingStateCollector(
    private val model: ArtistInfoViewModel,
) : FlowCollector<Resource<List<Boolean>>> {
    override suspend fun emit(value: Resource<List<Boolean>>) {
        when (value) {
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                // The check is sent with a one-ID list, so the first Boolean is the answer for
                // this artist.
                model._isFollowingArtist.value = value.data.first()
            }
            is Resource.Error -> {

            }
            else -> {}
        }
    }
}
