/*
 * Builds the page-change animation for an AnimatedContent keyed by an Int page. The entering page
 * slides in horizontally while fading in, and the leaving page slides out while fading out. Both
 * run at the same time.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

class OnboardingContentTransform : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
        // The slide lambdas receive the full width, so the new page starts one full width to the
        // right and the old one ends one full width to the left. The scope's initial and target
        // states are not read, so going back uses the same direction. SizeTransform with clip off
        // lets content draw outside the bounds while size changes.
        return scope.run {
            (slideInHorizontally(initialOffsetX = IntIdentityLambda.Instance) + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = IntNegateLambda.Instance) + fadeOut()) using
                SizeTransform(clip = false)
        }
    }

    companion object {
        @JvmField
        val Instance = OnboardingContentTransform()
    }
}
