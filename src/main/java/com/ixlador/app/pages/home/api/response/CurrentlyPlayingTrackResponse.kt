/*
 * Moshi-decoded payload telling whether playback is active and, when present, the current track.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentlyPlayingTrackResponse(
        @Json(name = "is_playing")
        val isPlaying: Boolean,
        val item: Track?
)
