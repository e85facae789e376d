/*
 * Middle layer of the lyrics JSON, holding the lyrics object.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LyricsBody(
    val lyrics: Lyrics
)
