/*
 * Holds the state of an artist detail screen and fills it through network calls. Each request runs
 * in its own coroutine on the IO dispatcher, sends a job through
 * spotifyRepository.apiConnector.callService and collects the resulting flow with a collector.
 * That collector writes back into this model's internal MutableState fields. Each public field is
 * the same MutableState object as its internal twin, so the UI sees every write the collectors
 * make. toggleFollow reads the follow flag that the follow check sets.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.ArtistAlbumsLoader
import app.network.ArtistLoader
import app.network.ArtistTopTracksLoader
import app.network.CheckArtistFollowingJob
import app.network.FollowArtistJob
import app.network.RelatedArtistsLoader
import app.network.SpotifyRepository
import app.network.UnfollowArtistJob
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArtistInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val spotifyRepository: SpotifyRepository,
) : ViewModel() {
    /**
     * The artist ID comes from the navigation arguments under the key "artist_id", with an empty
     * string when the key is absent; every request below sends it.
     */
    private val artistID: String = savedStateHandle.get<String>("artist_id") ?: ""

    /**
     * Each screen state starts as loading, so the screen shows progress before the first emission.
     * Collectors then replace the whole UIState on every emission.
     */
    internal val _artist: MutableState<UIState<Artist>> = mutableStateOf(UIState(isLoading = true))
    val artist: MutableState<UIState<Artist>> = _artist

    internal val _relatedArtists: MutableState<UIState<List<Artist>>> =
        mutableStateOf(UIState(isLoading = true))
    val relatedArtists: MutableState<UIState<List<Artist>>> = _relatedArtists

    internal val _artistTopTracks: MutableState<UIState<List<SimplifiedTrack>>> =
        mutableStateOf(UIState(isLoading = true))
    val artistTopTracks: MutableState<UIState<List<SimplifiedTrack>>> = _artistTopTracks

    internal val _artistAlbums: MutableState<UIState<List<SimplifiedAlbum>>> =
        mutableStateOf(UIState(isLoading = true))
    val artistAlbums: MutableState<UIState<List<SimplifiedAlbum>>> = _artistAlbums

    /**
     * Stays false until the follow check succeeds; only the follow-related collectors change it.
     */
    internal val _isFollowingArtist: MutableState<Boolean> = mutableStateOf(false)
    val isFollowingArtist: MutableState<Boolean> = _isFollowingArtist

    /**
     * Sends the ID as a one-item list, and ArtistFollowingStateCollector reads back the first
     * answer.
     */
    private fun checkFollowingArtist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                CheckArtistFollowingJob(
                    spotifyRepository,
                    listOf(artistID)
                )
            ).collect(ArtistFollowingStateCollector(this@ArtistInfoViewModel))
        }
    }

    private fun followArtist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                FollowArtistJob(
                    spotifyRepository,
                    listOf(artistID)
                )
            ).collect(FollowArtistCollector(this@ArtistInfoViewModel))
        }
    }

    private fun unfollowArtist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                UnfollowArtistJob(
                    spotifyRepository,
                    listOf(artistID)
                )
            ).collect(UnfollowArtistCollector(this@ArtistInfoViewModel))
        }
    }

    /**
     * Starts five requests at once in viewModelScope. Results can arrive in any order, and each
     * one fills only its own state field. All of them are cancelled when the view model is
     * cleared.
     */
    fun getArtistContents() {
        fetchArtist()
        fetchRelatedArtists()
        fetchArtistTopTracks()
        fetchArtistAlbums()
        checkFollowingArtist()
    }

    /**
     * Chooses from the flag as it stands now. The flag only flips when the follow or unfollow
     * collector receives Idle or Success, so any other emission leaves it unchanged.
     */
    fun toggleFollow() {
        if (isFollowingArtist.value) {
            unfollowArtist()
        } else {
            followArtist()
        }
    }

    private fun fetchArtist() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                ArtistLoader(spotifyRepository, artistID)
            ).collect(ArtistInfoCollector(this@ArtistInfoViewModel))
        }
    }

    private fun fetchArtistAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                ArtistAlbumsLoader(spotifyRepository, artistID)
            ).collect(ArtistAlbumsCollector(this@ArtistInfoViewModel))
        }
    }

    private fun fetchArtistTopTracks() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                ArtistTopTracksLoader(spotifyRepository, artistID)
            ).collect(ArtistTopTracksCollector(this@ArtistInfoViewModel))
        }
    }

    private fun fetchRelatedArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                RelatedArtistsLoader(spotifyRepository, artistID)
            ).collect(RelatedArtistsCollector(this@ArtistInfoViewModel))
        }
    }
}
