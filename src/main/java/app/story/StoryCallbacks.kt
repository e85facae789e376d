/*
 * Sends one untyped argument to a handler chosen by variant, casting owner and capture to the
 * types that handler needs: touch events pause or resume the story, a chosen top tab is logged and
 * forwarded, and a chosen album is logged and opened in a new activity. The casts are unchecked,
 * so a variant paired with the wrong owner, capture or argument type throws a ClassCastException
 * when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.story

import androidx.compose.runtime.State
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import app.pages.lists.TopTab
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

// Several one-argument callbacks sharing one class; [variant] selects which one runs
internal class StoryCallbacks(
    private val variant: Int,
    private val owner: Any,
    private val capture: Any
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.variant) {
            0 -> {
                val event = p1 as MotionEvent
                // When the captured flag is true, touches are ignored and false reports the event
                // as unhandled.
                if (!(capture as State<Boolean>).value) {
                    when (event.action) {
                        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP, so pressing
                        // pauses and lifting resumes.
                        0 -> {
                            (owner as StoryViewModel).setStoryPaused(true)
                            return true
                        }
                        1 -> {
                            (owner as StoryViewModel).setStoryPaused(false)
                            return true
                        }
                        else -> return false
                    }
                }
                return false
            }
            2 -> {
                val topTab = p1 as TopTab
                (owner as HomeViewModel).logEvent("top_genre")
                (capture as (TopTab) -> Unit)(topTab)
                return Unit
            }
            3 -> {
                val album = p1 as SimplifiedAlbum
                (owner as HomeViewModel).logEvent("top_album_detail")
                // The album id is passed to the new activity as an extra named album_id.
                val bundle = androidx.core.os.bundleOf("album_id" to album.id)
                val context = capture as Context
                val intent = Intent(context, AlbumInfoActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
                return Unit
            }
            else -> return Unit
        }
    }
}
