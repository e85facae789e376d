/*
 * Turns touches on the recap story into pausing and page steps on a shared page index. Each press
 * pauses the story through the view model until the finger lifts or the gesture is cancelled; only
 * a release within 200 ms counts as a tap.
 */
package app.lambdas

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.recap.RecapData
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel

/**
 * PointerInputEventHandler that pauses the story while pressed; a short tap moves to the
 * previous or next page depending on which half of the screen was tapped.
 */
class StoryTapHandler(
    private val viewModel: RecapViewModel,
    private val recapData: RecapData,
    private val pagerState: MutableIntState
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = { offset ->
            val startTime = System.currentTimeMillis()
            viewModel.setStoryPaused(true)

            val released = tryAwaitRelease()

            viewModel.setStoryPaused(false)

            if (released && System.currentTimeMillis() - startTime < 200) {
                val screenWidth = size.width
                val tapX = offset.x

                // A tap exactly at the midpoint goes forward; on a 1080px area, x=539 steps back
                // and x=540 steps forward.
                if (tapX < screenWidth / 2f) {
                    if (pagerState.intValue > 0) {
                        pagerState.intValue = pagerState.intValue - 1
                    }
                } else {
                    // With 5 pages the index stops at 4; with no pages the bound is -1 and no step
                    // happens.
                    if (pagerState.intValue < recapData.pages.size - 1) {
                        pagerState.intValue = pagerState.intValue + 1
                    }
                }
            }
        })
    }
}
