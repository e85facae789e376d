/*
 * Top-level JSON wrapper whose single track field carries the audio analysis.
 */
package com.ixlador.app.pages.info.songinfo.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioAnalysisResponse(
    val track: AudioAnalysisTrack
)
