/*
 * Moshi-parsed wrapper whose items field holds the followed Artist entries.
 */
package com.ixlador.app.pages.profile.api.response

import com.ixlador.app.pages.home.api.response.Artist
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedArtists(
    val items: List<Artist>
)
