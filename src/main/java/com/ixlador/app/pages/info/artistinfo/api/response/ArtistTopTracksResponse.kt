/*
 * Moshi-parsed SimplifiedTrack list; as a plain class, its instances compare by identity, not
 * contents.
 */
package com.ixlador.app.pages.info.artistinfo.api.response

import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArtistTopTracksResponse(
    val tracks: List<SimplifiedTrack>
)
