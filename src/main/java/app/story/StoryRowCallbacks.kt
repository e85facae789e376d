package app.story

import T.l0_2
import android.view.MotionEvent
import app.pages.lists.TopTab
import app.rows.RowContentType
import app.rows.RowItemContent
import app.rows.RowItemHandler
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
                // Touch handling is the same as variant 0 of StoryCallbacks: down pauses and up
                // resumes.
                return invokeCommon(p1 as MotionEvent, owner)
            }
            1 -> {
                val topTab = p1 as TopTab
                (owner as HomeViewModel).logEvent("top_album")
                (capture as (TopTab) -> Unit)(topTab)
                return Unit
            }
            else -> {
                val scope = p1 as E.C_2
                val items = owner as List<*>
                val size = items.size
                val contentType = RowContentType(items)
                val itemContent = RowItemContent(items, capture as RowItemHandler)
                // Emits one row per list element, with null passed in the key slot.
                scope.c(size, null, contentType, b0.b_2(-1091073711, true, itemContent))
                return Unit
            }
        }
    }

    // Pauses the story while the screen is pressed, unless the captured flag is set
    @Suppress("UNCHECKED_CAST")
    private fun invokeCommon(event: MotionEvent, owner: Any): Any? {
        val paused = readBooleanState(capture as l0_2<Boolean>)
        // A true flag means the event is not consumed and the pause state stays as it is.
        if (paused) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val vm = owner as StoryViewModel
                vm.setStoryPaused(true)
                return true
            }
            // Only down and up change the pause state. Every other action returns false.
            MotionEvent.ACTION_UP -> {
                val vm = owner as StoryViewModel
                vm.setStoryPaused(false)
                return true
            }
            else -> return false
        }
    }

}
