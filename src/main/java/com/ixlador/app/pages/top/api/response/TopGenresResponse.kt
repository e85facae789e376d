/*
 * Moshi-decoded response that wraps a list of TopGenre entries.
 */
package com.ixlador.app.pages.top.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopGenresResponse(val genres: List<TopGenre>)
