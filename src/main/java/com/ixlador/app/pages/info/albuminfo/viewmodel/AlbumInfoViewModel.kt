/*
 * Holds the album details screen state as Compose mutable state and fills it from network jobs run
 * through the repository's connector. getAlbumContents starts two independent coroutines: one
 * loads the album and, once it arrives, chains a load of its first artist; the other fetches
 * whether the album is saved. toggleSave reads the current saved flag to choose between saving and
 * unsaving, and each job's collected results update that flag. All work runs on Dispatchers.IO
 * inside viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.ixlador.app.pages.info.albuminfo.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.AlbumLoader
import app.network.ArtistLoader
import app.network.CheckSavedAlbumsJob
import app.network.Resource
import app.network.SaveAlbumJob
import app.network.SpotifyRepository
import app.network.UnSaveAlbumJob
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Album
import com.ixlador.app.pages.home.api.response.Artist
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AlbumInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val spotifyRepository: SpotifyRepository
) : ViewModel() {

    /**
     * Starts in the loading state so the screen shows progress before the first Loading emission
     * arrives.
     */
    private val _album = mutableStateOf(UIState<Album>(isLoading = true))
    val album: MutableState<UIState<Album>> = _album

    private val _artist = mutableStateOf(UIState<Artist>(isLoading = true))
    val artist: MutableState<UIState<Artist>> = _artist

    private val _isAlbumSaved = mutableStateOf(false)
    val isAlbumSaved: MutableState<Boolean> = _isAlbumSaved

    /**
     * Read once at construction from the saved-state key album_id; every job in this class uses
     * this same ID.
     */
    private val albumID: String = savedStateHandle["album_id"] ?: ""

    fun getAlbumContents() {
        loadAlbum()
        checkUserSavedAlbum()
    }

    private fun checkUserSavedAlbum() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                CheckSavedAlbumsJob(spotifyRepository, listOf(albumID))
            ).collect {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // The check job is given a one-element list, so the first result is this
                        // album's saved flag; an error leaves the flag as it was, which is false
                        // by default.
                        _isAlbumSaved.value = it.data.first()
                    }
                    is Resource.Error -> {

                    }
                    else -> {}
                }
            }
        }
    }

    fun toggleSave() {
        // The choice rests on the flag as last written by a job, so a tap before the saved check
        // returns treats the album as unsaved and saves it.
        if (isAlbumSaved.value) {
            unSaveAlbum()
        } else {
            saveAlbum()
        }
    }

    private fun saveAlbum() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                SaveAlbumJob(spotifyRepository, listOf(albumID))
            ).collect {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        _isAlbumSaved.value = true
                    }
                    is Resource.Error -> {

                    }

                    is Resource.Idle -> {
                        // Idle is handled like Success and marks the album saved; an error leaves
                        // the flag unchanged.
                        _isAlbumSaved.value = true
                    }
                }
            }
        }
    }

    private fun unSaveAlbum() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                UnSaveAlbumJob(spotifyRepository, listOf(albumID))
            ).collect {
                when (it) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        _isAlbumSaved.value = false
                    }
                    is Resource.Error -> {

                    }

                    is Resource.Idle -> {
                        // Mirrors saveAlbum: both Success and Idle clear the flag.
                        _isAlbumSaved.value = false
                    }
                }
            }
        }
    }

    private fun loadAlbum() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                AlbumLoader(spotifyRepository, albumID)
            ).collect {
                when (it) {
                    is Resource.Loading -> {
                        _album.value = UIState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _album.value = UIState(data = it.data)
                        // The artist load starts only after the album succeeds and uses the first
                        // listed artist's ID; if the album fails, the artist state stays in its
                        // initial loading state.
                        getArtist(it.data.artists.first().id)
                    }
                    is Resource.Error -> {
                        _album.value = UIState(
                            error = it.errorMessage
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getArtist(artistId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(
                ArtistLoader(spotifyRepository, artistId)
            ).collect {
                // Loading, success and error each replace the artist state independently of the
                // album state, which keeps its own result.
                when (it) {
                    is Resource.Loading -> {
                        _artist.value = UIState(isLoading = true)
                    }
                    is Resource.Success -> {
                        _artist.value = UIState(data = it.data)
                    }
                    is Resource.Error -> {
                        _artist.value = UIState(
                            error = it.errorMessage
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
