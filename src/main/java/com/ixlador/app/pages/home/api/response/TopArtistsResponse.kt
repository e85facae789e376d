/*
 * Moshi-parsed page of Artist items plus a nullable next string.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopArtistsResponse(
    val items: List<Artist>,
    val next: String?
)
