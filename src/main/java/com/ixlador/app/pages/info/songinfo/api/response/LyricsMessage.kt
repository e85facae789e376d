package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * Middle layer of the lyrics nesting; body is non-null, so it always exists.
 */
@p_2(generateAdapter = true)
data class LyricsMessage(
    val body: LyricsBody
)
