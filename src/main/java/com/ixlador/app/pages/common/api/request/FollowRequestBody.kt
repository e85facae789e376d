/*
 * A JSON request body carrying a list of ids, with its adapter generated by Moshi.
 */
package com.ixlador.app.pages.common.api.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRequestBody(
    val ids: List<String>,
)
