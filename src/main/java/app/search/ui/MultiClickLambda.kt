/*
 * Sends a one-argument call, chosen by caseId, to an action on the captured value. The actions
 * are: forward a track to a callback, open the song info screen, remove an entry from a list, map
 * a span and merge its result into shared state, forward to two other handlers, or map the upper
 * half of a packed value.
 */
package app.search.ui

import T0.v_2
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.N0_2
import androidx.core.os.bundleOf
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import kotlin.Unit

class MultiClickLambda(private val captured: Any, private val caseId: Int) : Function1<Any?, Any?> {
    /**
     * This constructor fixes caseId at 3, the span-mapping case.
     */
    constructor(function: Function1<*, *>) : this(function, 3)

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> { val track = p1 as SimplifiedTrack; (captured as Function1<SimplifiedTrack, Unit>)(track); Unit }
            1 -> {
                val track = p1 as Track
                // The track id travels as the "track_id" extra, and the captured Context starts
                // the activity itself.
                val extras = bundleOf("track_id" to track.id)
                val ctx = captured as Context
                val intent = Intent(ctx, SongInfoActivity::class.java)
                intent.putExtras(extras)
                ctx.startActivity(intent)
                Unit
            }
            2 -> {
                p1 as v_2
                p1.a()
                val display = captured as N0_2
                val list = display.d
                // Only the first list.c slots are searched. If nothing matches, the index is -1
                // and the removal below is skipped.
                val index = list.a.let { arr -> (0 until list.c).firstOrNull { arr[it] == p1 } ?: -1 }
                val l2 = display.d
                if (index >= 0) l2.k(index)
                // Once the removal leaves the list empty, display.b is invoked.
                if (l2.c == 0) display.b.invoke()
                Unit
            }
            3 -> {
                val span = p1 as d0.k_2
                val result = (captured as Function1<d0.k_2, d0.g_2>)(span)
                // The read and the merge of d0.l_2.d happen under a lock on d0.l_2.c, so
                // concurrent updates are not lost. The mapped result itself is returned unchanged.
                synchronized(d0.l_2.c) { d0.l_2.d = d0.l_2.d.l(result.g()) }
                result
            }
            4 -> { (captured as f9.d_2).Z(p1 as s9.I_2) }
            5 -> {
                kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i.v(
                    captured as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i,
                    p1 as c9.f_2
                )
            }
            else -> {
                // For example, an upper half of 5 and a function that doubles its input give 10
                // shl 32.
                val short = (p1 as a1.m_2).a
                // The mapped upper half is kept, the lower half is zero.
                a1.k_2((captured as Function1<Int, Number>)((short shr 32).toInt()).toInt().toLong() shl 32)
            }
        }
    }
}
