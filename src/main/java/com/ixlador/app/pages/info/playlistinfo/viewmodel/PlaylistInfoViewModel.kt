/*
 * Loads one playlist and whether the user follows it, and lets the screen flip that follow state.
 * Each operation launches an IO coroutine that collects the Resource flow returned by callService
 * for a job built with the playlist ID. The playlist result becomes a UIState, while the follow
 * flag is a separate Boolean that the check, follow and unfollow jobs each overwrite.
 * getPlaylistContents starts both loads, and toggleFollow picks its job from the flag.
 */
package com.ixlador.app.pages.info.playlistinfo.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.CheckPlaylistFollowingJob
import app.network.FollowPlaylistJob
import app.network.GetPlaylist
import app.network.Resource
import app.network.SpotifyRepository
import app.network.UnfollowPlaylistJob
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaylistInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val spotifyRepository: SpotifyRepository,
) : ViewModel() {
    /**
     * The ID is read once at construction, so later changes to the saved state do not reach the
     * jobs.
     */
    private val playlistID = savedStateHandle.get<String>("playlist_id") ?: ""

    /**
     * This starts in the loading state so the screen shows progress before loadPlaylist emits
     * anything.
     */
    private val _playlist: MutableState<UIState<Playlist>> = mutableStateOf(UIState(isLoading = true))
    val playlist = _playlist

    private val _isFollowingPlaylist = mutableStateOf(false)
    val isFollowingPlaylist = _isFollowingPlaylist

    private fun checkFollowingPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                CheckPlaylistFollowingJob(spotifyRepository, playlistID),
            ).collect { resource ->
                when (resource) {
                    // Loading and error results leave the flag as it was. On success the first
                    // Boolean of the response is used, and an empty list makes first() throw.
                    !is Resource.Loading -> if (resource is Resource.Success) {
                        _isFollowingPlaylist.value = resource.data.first()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Sets the flag to true only on Idle or Success. An error keeps it false, so the next toggle
     * tries to follow again.
     */
    private fun followPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                FollowPlaylistJob(spotifyRepository, playlistID),
            ).collect { resource ->
                when (resource) {
                    is Resource.Idle, is Resource.Success -> _isFollowingPlaylist.value = true
                    else -> Unit
                }
            }
        }
    }

    private fun unfollowPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                UnfollowPlaylistJob(spotifyRepository, playlistID),
            ).collect { resource ->
                when (resource) {
                    is Resource.Idle, is Resource.Success -> _isFollowingPlaylist.value = false
                    else -> Unit
                }
            }
        }
    }

    fun getPlaylistContents() {
        // The two loads run as independent coroutines, so their results can arrive in either
        // order.
        loadPlaylist()
        checkFollowingPlaylist()
    }

    fun toggleFollow() {
        // Decides from the last known flag, which changes only after a job reports back, not when
        // the request is sent.
        if (_isFollowingPlaylist.value) unfollowPlaylist() else followPlaylist()
    }

    /**
     * Maps each Resource to a fresh UIState, so a success replaces any earlier error and an error
     * replaces earlier data. Other states are ignored.
     */
    private fun loadPlaylist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                GetPlaylist(spotifyRepository, playlistID),
            ).collect { resource ->
                when (resource) {
                    is Resource.Loading -> _playlist.value = UIState(isLoading = true)
                    is Resource.Success -> _playlist.value = UIState(data = resource.data)
                    is Resource.Error -> _playlist.value = UIState(error = resource.errorMessage)
                    else -> Unit
                }
            }
        }
    }
}
