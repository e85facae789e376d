/*
 * Supplies a story screen with its data and playback flags. The artist and track lists and the top
 * artist track are read from saved state once, at construction. Two further flags are exposed as
 * flows that follow later changes to saved state. A premium flag comes from the data store, and a
 * pause flag is set by the screen.
 */
package com.ixlador.app.pages.story.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.AppDataStore
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class StoryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appDataStore: AppDataStore
) :
    ViewModel() {

    /**
     * Collection starts at the first subscriber, and the value reads false until the data store
     * emits.
     */
    val isUserPremium = appDataStore.syncEnabledFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    /**
     * A missing key gives an empty list, which makes isDataAvailable false.
     */
    val artists = savedStateHandle.get<List<Artist>>("artists") ?: emptyList()
    val tracks = savedStateHandle.get<List<Track>>("tracks") ?: emptyList()

    val topArtistTrack = savedStateHandle.get<SimplifiedTrack>("top_artist_track")

    val isFromAnalyze = savedStateHandle.getStateFlow("is_from_analyze", false)

    val isLifetimeStory = savedStateHandle.getStateFlow("is_lifetime_story", false)

    /**
     * Requires at least five artists and one track, so 4 artists and 10 tracks give false; this is
     * computed once and not recomputed.
     */
    val isDataAvailable = mutableStateOf(artists.size >= 5 && tracks.isNotEmpty())

    /**
     * Written only through setStoryPaused; callers read it as read-only State.
     */
    private val _isStoryPaused = mutableStateOf(false)
    val isStoryPaused: State<Boolean> = _isStoryPaused

    fun setStoryPaused(paused: Boolean) {
        _isStoryPaused.value = paused
    }
}
