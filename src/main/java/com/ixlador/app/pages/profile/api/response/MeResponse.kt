/*
 * Moshi model for a user profile: display name, Image list and uri.
 */
package com.ixlador.app.pages.profile.api.response

import com.ixlador.app.pages.home.api.response.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeResponse(
    @Json(name = "display_name")
    val displayName: String,
    val images: List<Image>,
    val uri: String
)
