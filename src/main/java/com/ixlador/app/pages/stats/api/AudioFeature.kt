/*
 * Moshi-parsed set of six audio-feature scores, which the collector scales by 100 into
 * percentages.
 */
package com.ixlador.app.pages.stats.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioFeature(
    val energy: Double,
    val acousticness: Double,
    val liveness: Double,
    val speechiness: Double,
    val instrumentalness: Double,
    val danceability: Double
)
