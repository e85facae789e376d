/*
 * Loads long-term top artists and top tracks from SpotifyRepository into Compose state on the IO
 * dispatcher. The first listed artist then triggers a third load for that artist's top track.
 * Collector classes write each result back here, and isEligibleForStory reads all three.
 */
package com.ixlador.app.pages.analyze.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.ArtistTopTracksLoader
import app.network.SpotifyRepository

@HiltViewModel
class AnalyzeViewModel
    @Inject
    constructor(
        private val spotifyRepository: SpotifyRepository
    ) : ViewModel() {
        // Starts as 8 nulls, the same length loadRealImages always returns, so the list size stays
        // 8.
        internal val _images = mutableStateOf<List<String?>>(listOf(null, null, null, null, null, null, null, null))
        val images: State<List<String?>> = _images

        val artists = mutableStateOf<List<Artist>>(emptyList())
        val topTracks = mutableStateOf<List<Track>>(emptyList())
        val topArtistTrack = mutableStateOf<SimplifiedTrack?>(null)

        // The values fill in asynchronously and failed loads keep their defaults, so this stays
        // false until all three have loaded.
        fun isEligibleForStory(): Boolean {
            return artists.value.size >= 5 &&
                topTracks.value.isNotEmpty() &&
                topArtistTrack.value != null
        }

        // Kept below the state fields: initializers run in order, so the loads start only after
        // the states exist.
        init {
            getTopArtists()
            loadTopTracks()
        }

        private fun loadTopTracks() {
            viewModelScope.launch(Dispatchers.IO) {
                spotifyRepository
                    .getTopTracks(
                        "long_term",
                        num = 6
                    ).collect(TopTracksCollector(this@AnalyzeViewModel))
            }
        }

        private fun getTopArtists() {
            viewModelScope.launch(Dispatchers.IO) {
                spotifyRepository
                    .getTopArtists(
                        "long_term",
                        num = 6
                    ).collect(TopArtistsCollector(this@AnalyzeViewModel))
            }
        }

        // Internal so TopArtistsCollector can start it with the first artist's id; its result
        // lands in topArtistTrack.
        internal fun getArtistTopTracks(artistId: String) {
            viewModelScope.launch(Dispatchers.IO) {
                spotifyRepository.apiConnector
                    .callService(
                        ArtistTopTracksLoader(
                            repository = spotifyRepository,
                            artistId = artistId
                        )
                    ).collect(TopArtistTrackCollector(this@AnalyzeViewModel))
            }
        }

        // First image URL of up to 8 artists, padded with nulls to exactly 8 entries.
        fun loadRealImages(items: List<Artist>): List<String?> =
            ArrayList<String?>().apply {
                for (artist in items) {
                    val url = artist.images?.firstOrNull()?.url

                    if (url != null) {
                        add(url)
                        // Stops once 8 URLs are taken, so later artists are ignored.
                        if (size == 8) break
                    }
                }

                // For example, 6 artists with one lacking an image give 5 URLs, then 3 nulls pad
                // the list to 8.
                while (size < 8) {
                    add(null)
                }
            }
    }
