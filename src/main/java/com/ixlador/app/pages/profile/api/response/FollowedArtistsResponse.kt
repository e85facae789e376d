/*
 * Top-level Moshi model; its artists object wraps the FollowedArtists item list.
 */
package com.ixlador.app.pages.profile.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedArtistsResponse(
    val artists: FollowedArtists
)
