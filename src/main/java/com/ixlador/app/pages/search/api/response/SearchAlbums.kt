/*
 * Moshi model for the albums section of SearchResponse, holding SimplifiedAlbum items.
 */
package com.ixlador.app.pages.search.api.response

import com.squareup.moshi.JsonClass
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum

@JsonClass(generateAdapter = true)
data class SearchAlbums (
    val items: List<SimplifiedAlbum>
)
