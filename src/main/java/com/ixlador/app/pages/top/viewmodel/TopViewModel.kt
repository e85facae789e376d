/*
 * Keeps the selected tab and time filter as Compose state, and exposes the grid and sync
 * preferences as lazily started StateFlows. It serves paged artist and track flows, one per
 * time-range key, cached in maps and in viewModelScope. Callers pass lists they have already
 * loaded to getShareData or mapArtistsToGenres, which turn them into share cards or genre groups.
 * A collector started in init copies the stored show-more flag into a plain field.
 * setHomeButtonClickStatus changes that field only indirectly, by writing the preference.
 */
package com.ixlador.app.pages.top.viewmodel

import androidx.datastore.preferences.core.edit

import analytics.EventLogger

import paging.ArtistsPagingSource
import paging.TracksPagingSource

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.db.AppDataStore
import app.db.PreferenceKeys.showMoreClicked
import app.db.dataStore

import app.pages.lists.TopTab
import app.ui.TimeRange

import com.ixlador.app.R
import com.ixlador.app.network.SpotifyApi
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.share.data.ShareContent
import com.ixlador.app.pages.share.data.ShareData
import com.ixlador.app.pages.top.data.Genre

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TopViewModel(private val appDataStore: AppDataStore,
                   private val eventLogger: EventLogger,
                   private val savedStateHandle: SavedStateHandle,
                   private val spotifyApi: SpotifyApi) : ViewModel() {
    /**
     * With SharingStarted.Lazily, collection of the underlying flow starts at the first
     * subscriber, and readers see false until the flow emits.
     */
    val isUserPremium = appDataStore.syncEnabledFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = false
    )

    /**
     * Reads 1 until gridColumnsFlow's first emission arrives.
     */
    val gridCount: StateFlow<Int> = appDataStore.gridColumnsFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = 1
    )

    private val _selectedTimeFilter = mutableStateOf(TimeRange.FOUR_WEEKS)
    val selectedTimeFilter: State<TimeRange> = _selectedTimeFilter

    /**
     * This is a plain var rather than Compose state, so changes don't trigger recomposition. It
     * stays false until the collector in checkHomeButtonClickStatus receives its first value.
     */
    var isShowMoreHomeOrTopClickedBefore = false

    private val _selectedTab = mutableStateOf(
        run {
            val savedTab = savedStateHandle.get<String>("tab")
            // Falls back to the song tab when no saved tab matches
            try {
                // If several tabs share the saved id, last picks the final one.
                TopTab.values().last { tab -> tab.id == savedTab }
            } catch (e: Exception) {
                TopTab.SONG
            }
        }
    )
    val selectedTab: State<TopTab> = _selectedTab

    // Cache paging flows by time range
    private val pagingCacheArtists = mutableMapOf<String, Flow<PagingData<Artist>>>()
    /**
     * Keyed by the time-range string, so every call with the same key returns the same Flow
     * instance instead of building a new Pager.
     */
    private val pagingCacheTracks = mutableMapOf<String, Flow<PagingData<Track>>>()

    init {
        // The collector must be started here so the field tracks the stored flag for the
        // ViewModel's whole lifetime.
        checkHomeButtonClickStatus()
    }

    private fun checkHomeButtonClickStatus() {
        viewModelScope.launch {
            // collect never completes on its own; the coroutine runs until viewModelScope is
            // cancelled when the ViewModel is cleared.
            appDataStore.showMoreClickedFlow.collect {
                isShowMoreHomeOrTopClickedBefore = it
            }
        }
    }

    /**
     * Returns exactly four slots for a genre's image grid. Artists without an image URL are
     * skipped, and short results are padded with null; for example, artists [img a, none, img b]
     * give [a, b, null, null].
     */
    private fun loadArtistImages(topArtists: List<Artist>): List<String?> {
        val images = topArtists
            .mapNotNull { it.images?.firstOrNull()?.url }
            .take(4)

        return images.toMutableList<String?>().apply {
            while (size < 4) add(null)
        }
    }

    /**
     * Only the list that matches the selected tab is used; the other three arguments are ignored.
     */
    fun getShareData(topTracks: List<Track>,
                     topArtists: List<Artist>,
                     topAlbums: List<SimplifiedAlbum>,
                     topGenres: List<Genre>): ShareData {

        // Exhaustive over TimeRange, so adding an enum value makes this fail to compile until it
        // is mapped; the result is a string resource id, not text.
        val timeFilter = when (selectedTimeFilter.value) {
            TimeRange.FOUR_WEEKS -> {
                R.string.time_filter_four_weeks
            }
            TimeRange.SIX_MONTHS -> {
                R.string.time_filter_six_months
            }
            TimeRange.LIFETIME -> {
                R.string.time_filter_year
            }
        }

        // Plain string tag that travels with the share data to identify which kind of list is
        // being shared.
        val contentType = when (selectedTab.value) {
            TopTab.SONG -> {
                "tracks"
            }
            TopTab.ARTIST -> {
                "artists"
            }
            TopTab.ALBUM -> {
                "albums"
            }
            TopTab.GENRE -> {
                "genres"
            }
        }

        val timeRange = selectedTimeFilter.value.label

        return when (selectedTab.value) {
            TopTab.SONG -> {
                // A missing album image or artist becomes "", so ShareContent never receives null.
                val shareContent = topTracks.map { track ->
                    ShareContent(
                        image = track.album.images.firstOrNull()?.url ?: "",
                        title = track.name,
                        subtitle = track.artists.firstOrNull()?.name ?: ""
                    )
                }
                ShareData(timeFilter, shareContent,  contentType, timeRange)
            }
            TopTab.ARTIST -> {
                val shareContent = topArtists.map { artist ->
                    ShareContent(
                        image = artist.images?.firstOrNull()?.url ?: "",
                        title = artist.name,
                        subtitle = ""
                    )
                }
                ShareData(timeFilter, shareContent,  contentType, timeRange)
            }
            TopTab.ALBUM -> {
                val shareContent = topAlbums.map { album ->
                    ShareContent(
                        image = album.images.firstOrNull()?.url ?: "",
                        title = album.name ?: "",
                        subtitle = ""
                    )
                }
                ShareData(timeFilter, shareContent,  contentType, timeRange)
            }
            TopTab.GENRE -> {
                val shareContent = topGenres.map { genre ->
                    ShareContent(
                        image = genre.images.firstOrNull() ?: "",
                        title = genre.name,
                        subtitle = ""
                    )
                }
                ShareData(timeFilter, shareContent,  contentType, timeRange)
            }
        }
    }

    /**
     * getOrPut returns the cached flow for a repeated timeRange. cachedIn keeps loaded pages
     * across re-collection, so reopening a range doesn't refetch from page one.
     */
    fun getTopArtistsPagingFlow(timeRange: String): Flow<PagingData<Artist>> {
        return pagingCacheArtists.getOrPut(timeRange) {
            // pageSize 50 is given both to PagingConfig and to the source, so the two must be
            // changed together. With prefetchDistance 5, the next page loads once the user is
            // within 5 items of the end.
            Pager(
                config = PagingConfig(
                    pageSize = 50,
                    prefetchDistance = 5,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    ArtistsPagingSource(
                        timeFrame = timeRange,
                        pageSize = 50,
                        spotifyApi = spotifyApi
                    )
                }
            ).flow
                .cachedIn(viewModelScope)
        }
    }

    /**
     * Same caching as the artist flow, kept in a separate map because the element type differs.
     */
    fun getTopTracksPagingFlow(timeRange: String): Flow<PagingData<Track>> {
        return pagingCacheTracks.getOrPut(timeRange) {
            Pager(
                config = PagingConfig(
                    pageSize = 50,
                    prefetchDistance = 5,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    TracksPagingSource(
                        timeFrame = timeRange,
                        pageSize = 50,
                        spotifyApi = spotifyApi
                    )
                }
            ).flow
                .cachedIn(viewModelScope)
        }
    }

    fun logEvent(eventName: String) {
        eventLogger.log(eventName)
    }

    /**
     * Groups artists under each of their genres, so an artist with two genres counts in both, and
     * artists with null genres are skipped. Empty input gives an empty list.
     */
    fun mapArtistsToGenres(artists: List<Artist>): List<Genre> {
        val genreToArtistsMap = mutableMapOf<String, MutableList<Artist>>()

        artists.forEach { artist ->
            artist.genres?.forEach { genre ->
                genreToArtistsMap.getOrPut(genre) { mutableListOf() }.add(artist)
            }
        }

        // Sorts by artist count descending, with ties broken alphabetically by name; for example,
        // rock with 3 artists, pop with 3 and jazz with 1 order as pop, rock, jazz.
        return genreToArtistsMap.map { (genre, artists) ->
            Genre(genre, artists, loadArtistImages(artists))
        }
            .sortedWith(compareByDescending<Genre> { it.artists.size }
            .thenBy { it.name })
    }

    /**
     * Writing the Compose state recomposes every reader of selectedTab and changes the branch
     * getShareData takes next.
     */
    fun onSelectTab(tab: TopTab) {
        _selectedTab.value = tab
    }

    fun onSelectTimeFilter(timeFilter: TimeRange) {
        _selectedTimeFilter.value = timeFilter
    }

    /**
     * The write runs asynchronously, and isShowMoreHomeOrTopClickedBefore is not set here; it
     * changes only when showMoreClickedFlow emits to the collector started in init.
     */
    fun setHomeButtonClickStatus(status: Boolean) {
        viewModelScope.launch {
            appDataStore.context.dataStore.edit { preferences ->
                preferences[showMoreClicked] = status
            }
        }
    }
}
