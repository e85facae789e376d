/*
 * Turns top-genre load results for one time range into the view model's genre UI state, keeping at
 * most five genres. Success and error both end loading. Only success writes the per-range cache,
 * pairing the genres with the current audio-feature items or with zero-valued placeholders.
 */
package com.ixlador.app.pages.stats.viewmodel

import cache.CacheEntry
import java.util.Collections.reverseOrder
import sorting.GenreCountOrder
import util.toDisplayName
import app.network.Resource
import com.ixlador.app.pages.top.api.response.TopGenresResponse
import kotlinx.coroutines.flow.FlowCollector

class GenresCollector(
    private val model: StatsViewModel, private val timeRange: String
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> {
                model._genres.value = model._genres.value.copy(isLoading = true)
            }

            is Resource.Success -> {
                // Reversing GenreCountOrder puts the highest-ranked genres first before take(5).
                // The associate call keeps that order, but if two genres share a display name, the
                // later one overwrites the earlier and fewer than five entries remain.
                val genres = if ((value.data as TopGenresResponse).genres.isNotEmpty()) {
                    (value.data as TopGenresResponse).genres.sortedWith(
                        reverseOrder(GenreCountOrder())
                    ).take(5).associate {
                        it.genre.toDisplayName() to it.count
                    }
                } else {
                    // Placeholder genres shown when none are available
                    mutableMapOf(
                        "Trap" to 0,
                        "Electronic" to 0,
                        "New School Hip Hop" to 0,
                        "Pop" to 0,
                        "Rock" to 0
                    )
                }

                model._genres.value = model._genres.value.copy(isLoading = false, data = genres)

                model.dataCache[timeRange] = CacheEntry(
                    genres = genres,
                    audioFeatures = model.audioFeatureItems.value.data
                        ?: model.getNoDataAudioFeatureItems()
                )

            }

            is Resource.Idle -> {}

            is Resource.Error -> {
                // Errors substitute the same zero-count placeholders and, unlike success, set no
                // error message and write no cache entry.
                val genres = mutableMapOf(
                    "Trap" to 0,
                    "Electronic" to 0,
                    "New School Hip Hop" to 0,
                    "Pop" to 0,
                    "Rock" to 0
                )

                model._genres.value = model._genres.value.copy(isLoading = false, data = genres)
            }
        }
    }
}
