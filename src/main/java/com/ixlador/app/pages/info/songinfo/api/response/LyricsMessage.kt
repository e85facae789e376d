/*
 * Wraps the body object, one level under the lyrics response root.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LyricsMessage(
    val body: LyricsBody
)
