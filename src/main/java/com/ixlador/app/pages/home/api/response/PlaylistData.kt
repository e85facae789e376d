/*
 * Moshi-decoded wrapper holding the non-null list of playlists.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistData(
    val items: List<Playlist>
)
