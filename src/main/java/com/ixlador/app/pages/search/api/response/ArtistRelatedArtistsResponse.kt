/*
 * Moshi model whose artists list reuses the Artist type from the home package.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass
import com.ixlador.app.pages.home.api.response.Artist

@JsonClass(generateAdapter = true)
data class ArtistRelatedArtistsResponse (
    val artists: List<Artist>
)
