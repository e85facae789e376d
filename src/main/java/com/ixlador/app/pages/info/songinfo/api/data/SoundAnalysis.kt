/*
 * Carries a track's sound features, with key, mode and time signature held as strings.
 */
package com.ixlador.app.pages.info.songinfo.api.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoundAnalysis(
    val key: String,
    val tempo: Int,
    val loudness: Float,
    val mode: String,
    val timeSignature: String
)
