/*
 * Moshi model wrapping one SimplifiedTrack; the track is non-null, so parsing fails when it is
 * missing.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass
import com.ixlador.app.pages.home.api.response.SimplifiedTrack

@JsonClass(generateAdapter = true)
data class PlaylistTrack (
    val track: SimplifiedTrack
)
