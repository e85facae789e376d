package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * items is non-null; an empty list is still a valid response.
 */
@p_2(generateAdapter = true)
data class RecentlyPlayedResponse(
    val items: List<RecentlyPlayedItem>
)
