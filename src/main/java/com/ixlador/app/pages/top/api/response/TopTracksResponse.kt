/*
 * Moshi-decoded list of Track items, plus a next string that may be null.
 */
package com.ixlador.app.pages.top.api.response

import com.ixlador.app.pages.home.api.response.Track
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopTracksResponse(
    val items: List<Track>,
    val next: String?,
)
