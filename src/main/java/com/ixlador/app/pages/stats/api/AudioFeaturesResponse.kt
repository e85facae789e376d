/*
 * Moshi-parsed response wrapping the audio-feature scores in a statistics field.
 */
package com.ixlador.app.pages.stats.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioFeaturesResponse(
    val statistics: AudioFeature,
)
