/*
 * Moshi-decoded response root; albums is nullable, so callers must handle its absence.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleasesResponse(
        val albums: NewReleaseAlbums?
)
