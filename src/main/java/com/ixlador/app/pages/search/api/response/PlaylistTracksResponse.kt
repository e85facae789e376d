/*
 * Moshi model whose items each wrap one SimplifiedTrack inside a PlaylistTrack.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistTracksResponse (
    val items: List<PlaylistTrack>
)
