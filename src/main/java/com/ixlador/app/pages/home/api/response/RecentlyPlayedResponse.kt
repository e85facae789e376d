/*
 * Moshi-generated wrapper holding each RecentlyPlayedItem from the JSON items array.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentlyPlayedResponse(
    val items: List<RecentlyPlayedItem>
)
