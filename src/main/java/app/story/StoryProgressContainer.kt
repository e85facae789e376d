/*
 * Draws a row of progress segments, one per story page, and drives the current segment's fill with
 * one shared Animatable. Two effects write to it: one restarts when isPaused changes, the other
 * when currentPage changes. Because a new animateTo interrupts an animation already in flight,
 * only the most recently started run reaches onFinished. Reading the value during composition
 * makes the row recompose on every animation frame.
 */
package app.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun StoryProgressContainer(
    pagesCount: Int, currentPage: Int, isPaused: Boolean,
    onFinished: () -> Unit
) {
    // Remembered so progress survives recomposition; both jobs below drive this same instance.
    val progressAnimatable: Animatable<Float, AnimationVector1D> = remember { Animatable(0f) }
    LaunchedEffect(isPaused) {
        StoryProgressAnimateJob(isPaused, progressAnimatable, onFinished)
    }
    LaunchedEffect(currentPage) {
        // Each page change snaps progress to zero and animates a full run.
        StoryProgressResetJob(progressAnimatable, onFinished)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With pagesCount 3 and currentPage 1, segment 0 is full, segment 1 follows the animation,
        // and segment 2 shows only the 40% white track; if currentPage is not below pagesCount,
        // every segment is full.
        for (i in 0 until pagesCount) {
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(CircleShape)
                    .weight(1f)
                    .background(Color.White.copy(alpha = 0.4f))
            ) {
                // Current page shows the animated progress, earlier pages are full
                Box(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxHeight()
                        .then(
                            when {
                                i == currentPage -> Modifier.fillMaxWidth(progressAnimatable.value)
                                i in 0..currentPage -> Modifier.fillMaxWidth(1f)
                                else -> Modifier
                            }
                        )
                )
            }
            if (i != pagesCount - 1) {
                Spacer(Modifier.width(4.dp))
            }
        }
    }
}
