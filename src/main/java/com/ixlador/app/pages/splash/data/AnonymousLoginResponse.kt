/*
 * A Moshi-generated adapter parses an anonymous login's id and auth token.
 */
package com.ixlador.app.pages.splash.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnonymousLoginResponse(
    val id: String,
    val auth_token: String
)
