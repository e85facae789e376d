package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * Links LyricsMessage.body to the Lyrics holder; the non-null field makes this level required.
 */
@p_2(generateAdapter = true)
data class LyricsBody(
    val lyrics: Lyrics
)
