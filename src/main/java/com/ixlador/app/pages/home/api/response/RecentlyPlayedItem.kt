/*
 * Moshi-parsed entry pairing a played Track with its played_at timestamp, which is kept as a raw
 * string.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentlyPlayedItem(
    val track: Track,
    @Json(name = "played_at") val playedAt: String
)
