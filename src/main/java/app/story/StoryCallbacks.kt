@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.story

import C.j0_2
import T.Y_2
import T.l0_2
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.material3.K0_2
import androidx.compose.material3.M1_2
import androidx.compose.ui.platform.N_2
import androidx.compose.ui.platform.O_2
import app.pages.lists.TopTab
import app.lists.ContextItemContent
import app.lists.ItemContentType
import app.lists.NullContentType
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.story.viewmodel.StoryViewModel
import kotlinx.coroutines.CancellableContinuationImpl
import u.M_2
import v.D0_2
import v.w0_2

// Several one-argument callbacks sharing one class; [variant] selects which one runs
internal class StoryCallbacks(
    private val variant: Int,
    private val owner: Any,
    private val capture: Any
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The variant passed at construction picks the branch. owner and capture must have the
        // types that branch casts to, or the cast throws.
        when (this.variant) {
            0 -> {
                val event = p1 as MotionEvent
                // While the captured flag is true, touches are not consumed and the pause state is
                // left alone. Action 0 is ACTION_DOWN and 1 is ACTION_UP.
                if (!readBooleanState(capture as l0_2<Boolean>)) {
                    when (event.action) {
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
            1 -> {
                val clock = owner as Y_2
                val lock = clock.a
                val continuation = capture as CancellableContinuationImpl<*>
                // clock.a is held while removing, so this removal cannot interleave with other
                // code that locks the same object.
                synchronized(lock) {
                    clock.b.remove(continuation)
                }
                return Unit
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
                // The album id reaches AlbumInfoActivity as the extra "album_id".
                val bundle = androidx.core.os.bundleOf("album_id" to album.id)
                val context = capture as Context
                val intent = Intent(context, AlbumInfoActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
                return Unit
            }
            4 -> {
                if (!(owner as M1_2).c()) {
                    (capture as () -> Any?)()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as androidx.compose.ui.graphics.c_2
                val offset = (owner as M1_2).c.j.f()
                val height = l0.g_2.b(scope.j())
                // A NaN offset or height, or a zero height, would make the division below NaN or
                // infinite. For example, offset 50 and height 200 give 250 / 200 = 1.25.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val scale = ((capture as v.b_2<*, *>).d() as Number).toFloat()
                    scope.i(K0_2.d(scope, scale))
                    scope.h(K0_2.e(scope, scale))
                    scope.f1(E0.C_2.f(0.5f, (offset + height) / height))
                }
                return Unit
            }
            6 -> {
                val end = p1 as j0_2
                val range = C.z_2(capture as j0_2, end)
                (owner as R.y_2).a.value = range
                return Unit
            }
            7 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = capture as O_2
                // Registration goes to the application context. The returned N_2 keeps both the
                // given context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return N_2(context, callbacks)
            }
            8 -> {
                val scope = p1 as E.C_2
                val contentType = NullContentType.INSTANCE
                val items = owner as List<*>
                val size = items.size
                val itemContentType = ItemContentType(contentType, items)
                val itemContent = ContextItemContent(items, capture as Context)
                // Emits one item per list element, with null passed in the key slot.
                scope.c(size, null, itemContentType, b0.b_2(-632812321, true, itemContent))
                return Unit
            }
            9 -> {
                val ordinal = (p1 as M_2).ordinal
                var alpha = 1.0f
                // Ordinal 0 reads from owner and 2 from capture. Ordinal 1, or a null spec, keeps
                // alpha at 1.0, and any other ordinal throws.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw g8.l_2()
                        }
                        val spec = (capture as androidx.compose.animation.h_2).a().a
                        if (spec != null) {
                            alpha = spec.a
                        }
                    }
                } else {
                    val spec = (owner as androidx.compose.animation.g_2).a().a
                    if (spec != null) {
                        alpha = spec.a
                    }
                }
                return alpha
            }
            else -> {
                val parent = owner as w0_2
                val children = parent.j
                val child = capture as w0_2
                // The child is added to parent.j before the D0_2 pairing the two is returned.
                children.add(child)
                return D0_2(parent, child)
            }
        }
    }
}
