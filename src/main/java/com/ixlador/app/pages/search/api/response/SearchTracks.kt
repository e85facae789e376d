/*
 * Moshi model for the tracks section of SearchResponse, holding Track rather than SimplifiedTrack
 * items.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass
import com.ixlador.app.pages.home.api.response.Track

@JsonClass(generateAdapter = true)
data class SearchTracks (
    val items: List<Track>
)
