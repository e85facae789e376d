package app.story

import androidx.compose.runtime.MutableState
import android.view.MotionEvent
import app.pages.lists.TopTab
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

internal class StoryRowCallbacks(
    private val variant: Int,
    private val owner: Any,
    private val capture: Any
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Touch handling follows variant 0 of StoryCallbacks: down pauses and up resumes;
                // here a cancel resumes as well.
                return invokeCommon(p1 as MotionEvent, owner)
            }
            else -> {
                val topTab = p1 as TopTab
                (owner as HomeViewModel).logEvent("top_album")
                (capture as (TopTab) -> Unit)(topTab)
                return Unit
            }
        }
    }

    // Pauses the story while the screen is pressed, unless the captured flag is set
    @Suppress("UNCHECKED_CAST")
    private fun invokeCommon(event: MotionEvent, owner: Any): Any? {
        val paused = (capture as MutableState<Boolean>).value
        // A true flag means the event is not consumed and the pause state stays as it is.
        if (paused) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val vm = owner as StoryViewModel
                vm.setStoryPaused(true)
                return true
            }
            // Only down and its end (up, or cancel when the system takes the gesture) change the
            // pause state. Every other action returns false.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val vm = owner as StoryViewModel
                vm.setStoryPaused(false)
                return true
            }
            else -> return false
        }
    }

}
