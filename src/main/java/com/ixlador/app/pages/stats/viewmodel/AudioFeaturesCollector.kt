/*
 * Turns audio-feature load results for one time range into the view model's audio-feature UI state
 * and cache. A loading result raises the flag, a success builds six percentage items, an error
 * records its message, and an idle result changes nothing. On success the items are also cached
 * per range, together with whatever genres the view model holds at that moment.
 */
package com.ixlador.app.pages.stats.viewmodel

import cache.CacheEntry
import sorting.AudioFeatureOrder
import app.network.Resource
import com.ixlador.app.R
import com.ixlador.app.pages.stats.api.AudioFeaturesResponse
import com.ixlador.app.pages.stats.view.viewstate.AudioFeatureItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * The time range is fixed at construction, so results are always cached under the range that
 * started the load, even if the user has switched ranges since.
 */
class AudioFeaturesCollector(
    private val model: StatsViewModel,
    private val timeRange: String
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> {
                model._audioFeatureItems.value =
                    model._audioFeatureItems.value.copy(isLoading = true)
            }

            is Resource.Success -> {
                // Each score is cast from the untyped Resource data, then scaled and truncated
                // toward zero: a danceability of 0.736 becomes 73.6 and then 73. A Success
                // carrying any other type throws ClassCastException here. The final order comes
                // from AudioFeatureOrder, not from this listing.
                val audioFeatureItems = listOf(
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.danceability
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_dance_text,
                        R.drawable.dance_icon
                    ),
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.energy
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_energy_text,
                        R.drawable.energetic_icon
                    ),
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.acousticness
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_acoustic_text,
                        R.drawable.acoustic_icon
                    ),
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.instrumentalness
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_instrumental_text,
                        R.drawable.instrumental_icon
                    ),
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.liveness
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_lively_text,
                        R.drawable.live_icon
                    ),
                    AudioFeatureItem(
                        (value.data as AudioFeaturesResponse).statistics.speechiness
                            .times(100.0)
                            .toInt(),
                        R.string.track_feature_speechful_text,
                        R.drawable.talkative_icon
                    )
                ).sortedWith(AudioFeatureOrder())

                model._audioFeatureItems.value = model._audioFeatureItems.value.copy(
                    isLoading = false,
                    data = audioFeatureItems
                )

                // The entry pairs these items with the genres state's data at this moment, or an
                // empty map if there is none yet. The genres collector writes the same key, so
                // whichever collector finishes later decides the cached entry.
                model.dataCache[timeRange] = CacheEntry(
                    genres = model.genres.value.data ?: emptyMap(),
                    audioFeatures = audioFeatureItems
                )
            }

            is Resource.Idle -> {}

            is Resource.Error -> {
                // Errors end the loading state and keep the previous data
                model._audioFeatureItems.value =
                    model._audioFeatureItems.value.copy(isLoading = false, error = value.errorMessage)
            }
        }
    }
}
