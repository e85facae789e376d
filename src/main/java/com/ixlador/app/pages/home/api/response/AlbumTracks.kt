/*
 * Moshi-decoded wrapper for an album's list of simplified track items.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlbumTracks(
    val items: List<SimplifiedTrack>
)
