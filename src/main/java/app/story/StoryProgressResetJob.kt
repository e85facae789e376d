/*
 * Restarts a page's progress: snapping to 0 first makes the computed duration always 6000ms, then
 * onFinished fires once the linear run reaches 1 uninterrupted.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun StoryProgressResetJob(
    progressAnimatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit
) {
    progressAnimatable.snapTo(0f)
    progressAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = (6000 * (1f - progressAnimatable.value)).toInt(),
            easing = LinearEasing
        )
    )
    onFinished()
}
