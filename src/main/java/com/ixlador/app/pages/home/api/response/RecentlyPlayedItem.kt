package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as p_2

/**
 * playedAt is kept as the raw string; nothing here parses it.
 */
@p_2(generateAdapter = true)
data class RecentlyPlayedItem(
    val track: Track,
    @k_2(name = "played_at") val playedAt: String
)
