/*
 * Watches the pager's interactions from first composition and sets the shared flag when a drag
 * starts, which stops AutoAdvanceEffect from scrolling.
 */
package app.onboarding

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect

@Composable
fun SliderEventsEffect(pagerState: PagerState, hasInteracted: MutableState<Boolean>) {
    LaunchedEffect(key1 = Unit) {
        pagerState.interactionSource.interactions.collect { event ->
            if (event is DragInteraction.Start) {
                hasInteracted.value = true
            }
        }
    }
}
