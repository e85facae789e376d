/*
 * Holds four separate lists of artist image strings, one per line, and each list defaults to
 * empty.
 */
package com.ixlador.app.pages.paywall.twoproduct.data

data class AnimatedCarouselImagesData(
    val line1ArtistImages: List<String> = listOf(),
    val line2ArtistImages: List<String> = listOf(),
    val line3ArtistImages: List<String> = listOf(),
    val line4ArtistImages: List<String> = listOf(),
)
