package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.Json as k_2
import com.squareup.moshi.JsonClass as p_2

/**
 * Key, mode and time signature are Ints and tempo a Float, not SoundAnalysis's types.
 */
@p_2(generateAdapter = true)
data class AudioAnalysisTrack(
    val key: Int,
    val tempo: Float,
    val loudness: Float,
    val mode: Int,
    @k_2(name = "time_signature")
    val timeSignature: Int
)
