/*
 * Packs several unrelated zero-argument callbacks into one Function0 class. The type code given at
 * construction selects the branch, and target is cast to that branch's receiver. Branches return
 * Unit, a Boolean or a Float, so a caller must know which code it built.
 */
package app.profile.composables

import android.content.Context
import androidx.compose.ui.platform.V_2
import links.LinkOpener.openUri
import app.model.ItemType
import kotlinx.coroutines.cancel
import kotlin.jvm.functions.Function0
import L.G0_2
import T.n1_2
import v.w0_2
import v.m_2

class CallbackLambda(val target: Any, val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            // Runs the other CallbackLambda and discards its result, so this branch yields Unit.
            0 -> {
                (target as CallbackLambda).invoke()
                Unit
            }
            1 -> openUri(target as Context, "https://www.product.example/terms")
            2 -> {
                x.n_2.a(target as x.m_2)
                Unit
            }
            3 -> (target as G0_2).onCancel()
            // True only when the value read through s is a number above zero; for example, 0.5
            // gives true and 0 gives false.
            4 -> ((target as w0_2.d_2).s.value as Number).toFloat() > 0.0F
            5 -> (target as (ItemType) -> Unit).invoke(ItemType.GENRE)
            6 -> (target as n1_2<*>).value as Float
            7 -> (target as V_2).c.cancel()
            else -> {
                (target as m_2).f = false
                Unit
            }
        }
    }
}
