/*
 * Root of the lyrics JSON: message, then body, lyrics and lyrics_body.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LyricsResponse(
    val message: LyricsMessage
)
