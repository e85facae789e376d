/*
 * Moshi model joining tracks, artists and albums sections; all three are non-null, so each is
 * required.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse (
    val tracks: SearchTracks,
    val artists: SearchArtists,
    val albums: SearchAlbums
)
