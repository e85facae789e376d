/*
 * One released item decoded by Moshi; every field is non-null, including its image list.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleaseItem(
        val id: String,
        val images: List<Image>,
        val name: String,
        val type: String,
        val uri: String
)
