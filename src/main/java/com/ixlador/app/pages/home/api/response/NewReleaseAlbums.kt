/*
 * Moshi-decoded wrapper whose item list may be null or absent.
 */
package com.ixlador.app.pages.home.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewReleaseAlbums(
        val items: List<NewReleaseItem>?
)
