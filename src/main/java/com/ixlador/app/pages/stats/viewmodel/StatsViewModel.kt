/*
 * Holds the stats screen state as Compose state: the selected time range, the top genres and the
 * audio-feature items. Construction and each range selection call getContents. It either restores
 * both lists from the per-range cache or launches two independent IO loads, whose collectors write
 * the state and the cache directly. An entry appears once either load succeeds, and entries are
 * never removed here.
 */
package com.ixlador.app.pages.stats.viewmodel

import cache.CacheEntry
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.db.AppDataStore
import app.network.GetAudioFeaturesForTracks
import app.network.GetTopGenres
import app.network.SpotifyRepository
import app.ui.TimeRange
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.stats.view.viewstate.AudioFeatureItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class StatsViewModel(
    private val spotifyRepository: SpotifyRepository,
    private val appDataStore: AppDataStore
) : ViewModel() {

    /**
     * Exposes the data store's sync flag as a StateFlow that starts collecting on its first
     * subscriber and reads false until then.
     */
    val isUserPremium =
        appDataStore.syncEnabledFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _selectedTimeFilter = mutableStateOf(TimeRange.FOUR_WEEKS)

    val selectedTimeFilter: State<TimeRange> = _selectedTimeFilter

    /**
     * Starts in the loading state, so the screen shows progress before the first result arrives.
     */
    internal val _genres = mutableStateOf(UIState<Map<String, Int>>(isLoading = true))
    val genres = _genres

    internal val _audioFeatureItems = mutableStateOf(UIState<List<AudioFeatureItem>>(isLoading = true))
    val audioFeatureItems = _audioFeatureItems

    // Loaded genres and audio features, keyed by time range; written from both IO loads
    internal val dataCache = ConcurrentHashMap<String, CacheEntry>()

    init {
        getContents(selectedTimeFilter.value.apiValue)
    }

    private fun getAudioFeatures(timeRange: String) {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector
                .callService(GetAudioFeaturesForTracks(spotifyRepository, timeRange))
                .collect(AudioFeaturesCollector(this@StatsViewModel, timeRange))
        }
    }

    private fun getContents(timeRange: String) {
        // Looks up the selected range rather than the parameter; both callers pass that same
        // value. A hit rebuilds fresh UIState objects from the cached lists and starts no load. A
        // range with no successful load yet has no entry and gets new loads.
        if (dataCache.containsKey(selectedTimeFilter.value.apiValue)) {
            val cacheEntry = dataCache[selectedTimeFilter.value.apiValue]

            if (cacheEntry != null) {
                _genres.value = UIState(data = cacheEntry.genres)

                _audioFeatureItems.value = UIState(data = cacheEntry.audioFeatures)
            }
        } else {
            // Both loads run concurrently on IO, and their completion order is not fixed.
            getTopGenres(timeRange)
            getAudioFeatures(timeRange)
        }
    }

    /**
     * Zero-percent items, listed like the success items but not sorted by AudioFeatureOrder. They
     * are cached when genres succeed before any audio features exist.
     */
    internal fun getNoDataAudioFeatureItems() = listOf(
        AudioFeatureItem(0, R.string.track_feature_dance_text, R.drawable.dance_icon),
        AudioFeatureItem(0, R.string.track_feature_energy_text, R.drawable.energetic_icon),
        AudioFeatureItem(0, R.string.track_feature_acoustic_text, R.drawable.acoustic_icon),
        AudioFeatureItem(0, R.string.track_feature_instrumental_text, R.drawable.instrumental_icon),
        AudioFeatureItem(0, R.string.track_feature_lively_text, R.drawable.live_icon),
        AudioFeatureItem(0, R.string.track_feature_speechful_text, R.drawable.talkative_icon)
    )

    private fun getTopGenres(timeRange: String) {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector
                .callService(call = GetTopGenres(spotifyRepository, timeRange))
                .collect(GenresCollector(this@StatsViewModel, timeRange))
        }
    }

    fun onSelectTimeFilter(timeFilter: TimeRange) {
        _selectedTimeFilter.value = timeFilter

        getContents(selectedTimeFilter.value.apiValue)
    }

}
