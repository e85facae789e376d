/*
 * Moshi-parsed list of SimplifiedAlbum items; a missing or null items field makes parsing throw.
 */
package com.ixlador.app.pages.info.artistinfo.api.response

import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistAlbumsResponse(
        val items: List<SimplifiedAlbum>
)
