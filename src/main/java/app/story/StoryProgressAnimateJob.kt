/*
 * Runs or halts the progress of one story page, calling onFinished only after the progress has
 * moved linearly to 1 without interruption.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun StoryProgressAnimateJob(
    isPaused: Boolean,
    progressAnimatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    if (isPaused) {
        // Stopping keeps the current value, so resuming at, say, 0.25 runs only the remaining
        // 4500ms.
        progressAnimatable.stop()
    } else {
        // Continue from the current progress for the remaining share of 6 seconds
        progressAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = ((1f - progressAnimatable.value) * 6000).toInt(),
                easing = LinearEasing
            )
        )
        onFinished()
    }
}
