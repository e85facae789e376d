package com.ixlador.app.pages.info.songinfo.api.response

import b8.p_2

/**
 * Track is non-null, so every instance carries exactly one AudioAnalysisTrack.
 */
@p_2(generateAdapter = true)
data class AudioAnalysisResponse(
    val track: AudioAnalysisTrack
)
