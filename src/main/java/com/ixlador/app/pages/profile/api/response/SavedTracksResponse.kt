/*
 * Moshi model whose items list holds SavedTrackItem wrappers, one per track.
 */
package com.ixlador.app.pages.profile.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedTracksResponse(
    val items: List<SavedTrackItem>
)
