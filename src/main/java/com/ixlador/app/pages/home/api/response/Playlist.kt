/*
 * Moshi-decoded playlist with its images and an optional tracks wrapper, which is null when the
 * payload omits it.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Playlist(
    val collaborative: Boolean,
    val description: String,
    val id: String,
    val images: List<Image>,
    val name: String,
    val uri: String,
    val tracks: PlaylistTracks?
)
