/*
 * Moshi-decoded wrapper for playlist tracks from the search package; the list may be null.
 */
package com.ixlador.app.pages.home.api.response

import com.ixlador.app.pages.search.api.response.PlaylistTrack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistTracks(
    val items: List<PlaylistTrack>?
)
