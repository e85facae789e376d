/*
 * Moshi-parsed wrapper for a list of Artist entries; parsing throws if artists is absent or null.
 */
package com.ixlador.app.pages.info.artistinfo.api.response

import com.ixlador.app.pages.home.api.response.Artist
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistRelatedArtistsResponse(
        val artists: List<Artist>
)
