/*
 * Parsed audio features; key, mode and time signature are integers here, unlike the strings in
 * SoundAnalysis.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioAnalysisTrack(
    val key: Int,
    val tempo: Float,
    val loudness: Float,
    val mode: Int,
    @Json(name = "time_signature")
    val timeSignature: Int
)
