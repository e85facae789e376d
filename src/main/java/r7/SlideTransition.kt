/*
 * Supplies the pager's transition: new content slides in from the right edge and old content
 * slides out to the left, both fading.
 */
package r7

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

object SlideTransition {
    /**
     * The direction is the same whether the index rises or falls, and clip = false lets content
     * draw outside the bounds while the container's size animates.
     */
    val slideTransitionInstance = fun AnimatedContentTransitionScope<Int>.(): ContentTransform {
        return (slideInHorizontally(initialOffsetX = IntIdentity.identityInstance) + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = IntNegate.negateInstance) + fadeOut()) using
                SizeTransform(clip = false)
    }
}
