/*
 * Holds the image, title and subtitle resource IDs for one onboarding page type.
 */
package com.ixlador.app.pages.onboarding.multipage.data

data class OnboardingData(
    val type: OnboardingScreenType,
    val imageResID: Int,
    val titleResID: Int,
    val subtitleResID: Int
)
