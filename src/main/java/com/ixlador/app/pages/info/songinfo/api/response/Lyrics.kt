/*
 * Innermost lyrics object; Moshi reads the text from the JSON field lyrics_body.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lyrics(
    @Json(name = "lyrics_body")
    val lyricsBody: String
)
