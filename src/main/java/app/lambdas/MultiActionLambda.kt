/*
 * Bundles nine small actions behind one function type. The index selects the body, and target is
 * cast to whatever that body needs, so a mismatched target fails with a ClassCastException. Branch
 * 4 and the default branch build or look up a value. The other branches act on their input or on
 * the target and return Unit.
 */
package app.lambdas

import H.c0_2
import L.G0_2
import L0.u_2
import L0.x_2
import L0.z_2
import T.g0_2
import T.h0_2
import androidx.compose.material3.K0_2
import app.main.nav.PopUpToInclusive
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel
import j3.J_2
import j3.M_2
import o0.b_2
import o0.d_2
import p0.c_2
import p0.e_2
import v.J0_2
import v.w0_2

/** Several small lambdas merged into one class; [index] picks the body that runs. */
class MultiActionLambda(
    private val target: Any,
    private val index: Int
) : (Any) -> Any {
    override fun invoke(o: Any): Any {
        val captured = target
        when (index) {
            0 -> {
                val scope = o as b_2
                val recordBlock = c0_2(scope, 1)
                val layer = captured as c_2
                d_2.I0(scope, layer, recordBlock)
                e_2.a(scope, layer)
                return Unit
            }
            1 -> {
                val packed = (o as l0.c_2).a
                (captured as G0_2).a(packed)
                return Unit
            }
            2 -> {
                x_2.e(o as z_2, (captured as L0.i).a)
                return Unit
            }
            3 -> {
                val receiver = o as z_2
                // Writes the captured String under the key u_2.J; the input itself must be a z_2.
                receiver.b(u_2.J, captured as String)
                return Unit
            }
            4 -> {
                val item = o as h0_2
                return (captured as g0_2).a.b(item.e)
            }
            5 -> {
                val s = o as String
                (captured as ManageSubscriptionViewModel).onCommentChanged(s)
                return Unit
            }
            6 -> {
                val layerScope = o as androidx.compose.ui.graphics.c_2
                // The value from d() must be a Number, and it is narrowed to Float before both
                // K0_2 calls.
                val floatValue = ((captured as v.b_2).d() as Number).toFloat()
                val numerator = K0_2.d(layerScope, floatValue)
                val denominator = K0_2.e(layerScope, floatValue)
                // This guards the ratio: when the denominator is 0, the value 1 is set instead of
                // dividing. For example, a numerator of 2 and a denominator of 0 give 1, while 2
                // over 4 gives 0.5.
                layerScope.h(if (denominator == 0.0f) 1.0f else numerator / denominator)
                layerScope.f1(K0_2.c)
                return Unit
            }
            7 -> {
                val builder = o as M_2
                builder.a((captured as J_2).b.h().f.c, PopUpToInclusive.instance)
                builder.b = true
                builder.c = true
                return Unit
            }
            else -> {
                return J0_2(captured as w0_2)
            }
        }
    }
}
