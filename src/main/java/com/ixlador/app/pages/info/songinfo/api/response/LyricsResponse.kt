package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * Outermost lyrics wrapper; reaching the text takes message.body.lyrics.lyricsBody.
 */
@p_2(generateAdapter = true)
data class LyricsResponse(
    val message: LyricsMessage
)
