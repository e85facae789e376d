package com.ixlador.app.pages.info.songinfo.api.response

import b8.p_2

/**
 * Outermost lyrics wrapper; reaching the text takes message.body.lyrics.lyricsBody.
 */
@p_2(generateAdapter = true)
data class LyricsResponse(
    val message: LyricsMessage
)
