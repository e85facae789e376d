package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass as p_2

/**
 * Track is non-null, so every instance carries exactly one AudioAnalysisTrack.
 */
@p_2(generateAdapter = true)
data class AudioAnalysisResponse(
    val track: AudioAnalysisTrack
)
