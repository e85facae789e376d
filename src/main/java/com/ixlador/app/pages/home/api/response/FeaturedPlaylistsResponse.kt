/*
 * Moshi-decoded payload pairing a message string with its playlist collection.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedPlaylistsResponse(
        val message: String,
        val playlists: PlaylistData
)
