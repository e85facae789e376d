package com.ixlador.app.pages.info.songinfo.api.response

import b8.k_2
import b8.p_2

/**
 * Innermost lyrics layer; the text sits at message.body.lyrics.lyricsBody from LyricsResponse.
 */
@p_2(generateAdapter = true)
data class Lyrics(
    @k_2(name = "lyrics_body")
    val lyricsBody: String
)
