package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * next is nullable, so callers must handle a response without it.
 */
@p_2(generateAdapter = true)
data class TopArtistsResponse(
    val items: List<Artist>,
    val next: String?
)
