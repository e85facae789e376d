/*
 * Keeps the search page's state in Compose states: the typed query, two browse lists and the
 * result of the last search. Each loader launches a coroutine on the IO dispatcher and collects
 * the Resource flow from the repository's connector. It maps Loading, Success and Error onto a
 * fresh UIState, so no state holds old data beside a new error. The view sets the query with
 * setSearchQuery, then calls search. Calling reset, or setting an empty query, clears the results.
 */
package com.ixlador.app.pages.search.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.AppDataStore
import app.network.GetPlaylistTracks
import app.network.RelatedArtistsLoader
import app.network.Resource
import app.network.SearchJob
import app.network.SpotifyRepository
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.search.api.response.SearchAlbums
import com.ixlador.app.pages.search.api.response.SearchArtists
import com.ixlador.app.pages.search.api.response.SearchResponse
import com.ixlador.app.pages.search.api.response.SearchTracks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchViewModel(
    private val spotifyRepository: SpotifyRepository,
    private val appDataStore: AppDataStore,
) : ViewModel() {


    /**
     * This mirrors the store's sync flag as a StateFlow. Lazily starts collecting with the first
     * subscriber, and false is shown until the store emits.
     */
    val isUserPremium: StateFlow<Boolean> = appDataStore.syncEnabledFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = false
        )

    private val _searchQuery: MutableState<String> = mutableStateOf("")
    val searchQuery: State<String> = _searchQuery

    /**
     * This starts as loading so the browse sections show progress before getContents runs or its
     * first emission arrives.
     */
    private val _trendingArtists: MutableState<UIState<List<Artist>>> =
        mutableStateOf(UIState(isLoading = true))
    val trendingArtists: State<UIState<List<Artist>>> = _trendingArtists

    private val _popularTracks: MutableState<UIState<List<SimplifiedTrack>>> =
        mutableStateOf(UIState(isLoading = true))
    val popularTracks: State<UIState<List<SimplifiedTrack>>> = _popularTracks

    /**
     * This starts with a default UIState, the same value that reset and an empty query restore.
     */
    private val _searchResponse: MutableState<UIState<SearchResponse>> =
        mutableStateOf(UIState())
    val searchResponse: State<UIState<SearchResponse>> = _searchResponse

    /**
     * This starts both browse loads in separate coroutines that write to separate states, so the
     * order in which they finish does not matter.
     */
    fun getContents() {
        loadTrendingArtists()
        loadPopularTracks()

    }

    fun reset() {
        _searchResponse.value = UIState()
        _searchQuery.value = ""
    }

    /**
     * The query is read inside the coroutine when SearchJob is built, so the value searched is the
     * one current when the coroutine runs.
     */
    fun search() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector
                .callService(
                    call = SearchJob(
                        repository = spotifyRepository,
                        query = searchQuery.value
                    )
                ).collect { response ->
                    when (response) {
                        is Resource.Loading -> {
                            // Loading replaces any earlier results, so old sections disappear
                            // while a new search runs.
                            _searchResponse.value = UIState(isLoading = true)
                        }

                        is Resource.Success -> {
                            // For example, ten tracks, three albums and twenty artists become
                            // five, three and five, since take accepts shorter lists. The copy
                            // keeps every other field of the response.
                            val results = response.data
                            // Each result section is cut down to its first five entries
                            val tracks =
                                SearchTracks(results.tracks.items.take(5))
                            val albums =
                                SearchAlbums(results.albums.items.take(5))
                            val artists =
                                SearchArtists(results.artists.items.take(5))
                            _searchResponse.value = UIState(
                                data = results.copy(
                                    tracks = tracks,
                                    artists = artists,
                                    albums = albums
                                )
                            )
                        }

                        is Resource.Error -> {
                            // Replacing the whole UIState drops earlier results, so the screen
                            // shows only the error.
                            _searchResponse.value = UIState(error = response.errorMessage)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * An emptied query also clears the shown results. A non-empty query changes only the text
     * until search is called.
     */
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
        if (query.length == 0) {
            _searchResponse.value = UIState()
        }
    }

    private fun loadPopularTracks() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector
                .callService(
                    call = GetPlaylistTracks(
                        repository = spotifyRepository
                    )
                ).collect { response ->
                    when (response) {
                        is Resource.Loading -> {
                            _popularTracks.value = UIState(isLoading = true)
                        }

                        is Resource.Success -> {
                            // Each playlist item wraps a track, and map unwraps them in playlist
                            // order.
                            val playlistTracks = response.data
                            _popularTracks.value = UIState(
                                data = playlistTracks.items.map { it.track }
                            )
                        }

                        is Resource.Error -> {
                            _popularTracks.value = UIState(error = response.errorMessage)
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun loadTrendingArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            // Trending artists are the related artists of one fixed artist
            spotifyRepository.apiConnector
                .callService(
                    call = RelatedArtistsLoader(
                        repository = spotifyRepository,
                        artistId = "5pKCCKE2ajJHZ9KAiaK11H"
                    )
                ).collect { response ->
                    when (response) {
                        is Resource.Loading -> {
                            _trendingArtists.value = UIState(isLoading = true)
                        }

                        is Resource.Success -> {
                            // The related-artists list is shown whole, unlike search sections,
                            // which are cut to five.
                            val relatedArtists = response.data
                            _trendingArtists.value = UIState(
                                data = relatedArtists.artists
                            )
                        }

                        is Resource.Error -> {
                            _trendingArtists.value = UIState(error = response.errorMessage)
                        }

                        else -> {}
                    }
                }
        }
    }
}
