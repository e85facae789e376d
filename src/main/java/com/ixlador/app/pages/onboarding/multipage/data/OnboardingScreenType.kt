/*
 * Lists the onboarding page kinds, ending with the paywall page.
 */
package com.ixlador.app.pages.onboarding.multipage.data

enum class OnboardingScreenType {
    STATS, ANALYZE, SHARE, RATE, PAYWALL;
}
