package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as p_2

/**
 * Innermost lyrics layer; the text sits at message.body.lyrics.lyricsBody from LyricsResponse.
 */
@p_2(generateAdapter = true)
data class Lyrics(
    @k_2(name = "lyrics_body")
    val lyricsBody: String
)
