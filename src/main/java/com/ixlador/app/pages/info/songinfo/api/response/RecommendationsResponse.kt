/*
 * Parses a recommendations reply into a list of SimplifiedTrack items from the home API package.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass
import com.ixlador.app.pages.home.api.response.SimplifiedTrack

@JsonClass(generateAdapter = true)
data class RecommendationsResponse(
    val tracks: List<SimplifiedTrack>
)
