/*
 * Holds the profile screen's state and starts its network calls. Each action launches a job
 * through the repository's apiConnector on the IO dispatcher and hands the resulting flow to a
 * matching collector. The collectors write into the internal underscore-prefixed states, which the
 * UI reads through the public properties. getProfile must be called to fill the three data states,
 * which show loading until then.
 */
package com.ixlador.app.pages.profile.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.db.AppDataStore
import app.network.DeleteUserJob
import app.network.GetFollowedArtists
import app.network.GetMe
import app.network.GetSavedTracks
import app.network.LogoutJob
import app.network.SpotifyRepository
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.profile.api.response.MeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val spotifyRepository: SpotifyRepository,
    internal val appDataStore: AppDataStore,
    internal val eventLogger: EventLogger,
) : ViewModel() {

    /**
     * Starts collecting syncEnabledFlow at the first subscriber and reports false until a value
     * arrives. After that it stays active for the view model's lifetime.
     */
    val isUserPremium: StateFlow<Boolean> = appDataStore.syncEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * internal so the collector classes can assign it. It starts as loading because getProfile
     * fills it later.
     */
    internal val _me = mutableStateOf(UIState<MeResponse?>(isLoading = true))
    val me: MutableState<UIState<MeResponse?>> = _me

    internal val _followedArtists = mutableStateOf(UIState<List<Artist>?>(isLoading = true))
    val followedArtists: MutableState<UIState<List<Artist>?>> = _followedArtists

    internal val _savedTracks = mutableStateOf(UIState<List<SimplifiedTrack>?>(isLoading = true))
    val savedTracks: MutableState<UIState<List<SimplifiedTrack>?>> = _savedTracks

    /**
     * logout and deleteUser start not loading, since nothing runs until the user triggers them.
     * Their public views are read-only State, unlike the three MutableState views above.
     */
    internal val _logout = mutableStateOf(UIState<Boolean?>(isLoading = false))
    val logout: State<UIState<Boolean?>> = _logout

    internal val _deleteUser = mutableStateOf(UIState<Boolean?>(isLoading = false))
    val deleteUser: State<UIState<Boolean?>> = _deleteUser

    /**
     * Starts three independent coroutines, so the me, artists and tracks states may resolve in any
     * order.
     */
    fun getProfile() {
        loadMe()
        loadFollowedArtists()
        loadSavedTracks()
    }

    fun logout() {
        // Collection runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                LogoutJob(spotifyRepository)
            ).collect(LogoutCollector(this@ProfileViewModel))
        }
    }

    fun deleteUser() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                DeleteUserJob(spotifyRepository)
            ).collect(DeleteUserCollector(this@ProfileViewModel))
        }
    }

    private fun loadMe() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                GetMe(spotifyRepository)
            ).collect(MeCollector(this@ProfileViewModel))
        }
    }

    private fun loadFollowedArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                GetFollowedArtists(spotifyRepository)
            ).collect(FollowedArtistsCollector(this@ProfileViewModel))
        }
    }

    private fun loadSavedTracks() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                GetSavedTracks(spotifyRepository)
            ).collect(SavedTracksCollector(this@ProfileViewModel))
        }
    }
}
