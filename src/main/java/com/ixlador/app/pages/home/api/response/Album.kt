/*
 * Moshi's generated adapter decodes album JSON, with @Json mapping snake_case keys such as
 * total_tracks to camelCase properties, including nested images, tracks and artists.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Album(
    val images: List<Image>,
    val name: String,
    val type: String,
    val uri: String,
    @Json(name = "total_tracks")
    val totalTracks: Int,
    val popularity: Int,
    @Json(name = "album_type")
    val albumType: String,
    @Json(name = "release_date")
    val releaseDate: String,
    val tracks: AlbumTracks,
    val artists: List<Artist>,
)
