/*
 * Moshi model wrapping one saved-tracks entry around its SimplifiedTrack.
 */
package com.ixlador.app.pages.profile.api.response

import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedTrackItem(
    val track: SimplifiedTrack
)
