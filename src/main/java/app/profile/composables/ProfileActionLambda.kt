/*
 * Packs several small no-argument actions into one function object. The kind value chooses which
 * branch runs, and each branch casts target to the type it expects. Kinds 0, 1, 6 and 9 and the
 * fallback branch run a side effect and return Unit, while the others return a computed value. If
 * target has the wrong type for its kind, the cast throws ClassCastException when invoke runs, not
 * when the object is built.
 */
package app.profile.composables

import androidx.compose.material3.Z_2
import androidx.compose.material3.s1_2
import androidx.compose.material3.t1_2
import androidx.compose.material3.u1_2
import app.pages.lists.TopTab
import com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel

internal class ProfileActionLambda(private val target: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        1 -> {
            (target as () -> Unit).invoke()
            Unit
        }
        2 -> (target as O.g_2).d.a
        3 -> {
            val packed = ((target as v.m_2).b.value as l0.c_2).a
            l0.c_2(packed)
        }
        4 -> m0.f_2.a(target as m0.I_2)
        5 -> (target as v.b_2).d() as Float
        6 -> {
            // Kind 6 always passes TopTab.ARTIST to the callback.
            val p = target as (TopTab) -> Unit
            val tab = TopTab.ARTIST
            p.invoke(tab)
            Unit
        }
        7 -> {
            // True once content can scroll and fewer than 50 px remain to the end.
            val scrollState = target as w.z0_2
            if (scrollState.d.h() > 0) {
                (scrollState.d.h() - scrollState.a_5.h()).toFloat() < 50f
            } else {
                false
            }
        }
        8 -> {
            val configuration = E0.i.a(target as Z_2, u1_2.b_5) as s1_2?
            configuration?.b ?: t1_2.a
        }
        9 -> {
            (target as AlbumInfoViewModel).toggleSave()
            Unit
        }
        else -> {
            (target as PlayerViewModel).playPause()
            Unit
        }
    }
}
