/*
 * Bundles nine unrelated one-argument actions behind a single function type. The index picks the
 * branch, and target is cast to whatever type that branch expects, so a wrong pairing of target
 * and index fails with a ClassCastException when invoked. Most branches run for their side effects
 * and return Unit. Branches 1, 4 and 6 and the default branch return a computed value instead.
 */
package app.lambdas

import E0.C_2
import L.H_2
import L0.u_2
import L0.z_2
import P.a0_2
import T.l0_2
import app.subjects.CancellationReason
import app.navigation.PopUpToStartOptions
import app.pages.lists.TopScreenKt
import com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel
import j3.J_2
import j3.M_2
import o0.b_2
import v.w0_2

/** Several small lambdas merged into one class; [index] picks the body that runs. */
class MixedActionLambda(
    private val target: Any,
    private val index: Int
) : (Any) -> Any {

    /** Wraps [function], which is then called with the value as a Long. */
    constructor(function: (Long) -> Any?) : this(function, 8)

    override fun invoke(o: Any): Any {
        val captured = target
        when (index) {
            0 -> {
                (captured as b_2).A1()
                return Unit
            }
            1 -> {
                return H_2(captured as a0_2)
            }
            2 -> {
                (o as androidx.compose.ui.graphics.c_2).c(((captured as w0_2.d_2).s.value as Number).toFloat())
                return Unit
            }
            3 -> {
                // setSelectedSubject receives the input itself, which must be a
                // CancellationReason.
                val subject = o as CancellationReason
                (captured as FeedbackViewModel).setSelectedSubject(subject)
                return Unit
            }
            4 -> {
                val packed = C_2.a(TopScreenKt.readInt(captured as l0_2))
                return F.c_2(packed)
            }
            5 -> {
                val receiver = o as z_2
                val stringKey = u_2.d_4
                receiver.b(stringKey, captured as String)
                val floatKey = u_2.r
                // The float key is always written as 0, whatever the input is.
                val floatValue: Float = 0.0f
                receiver.b(floatKey, floatValue)
                return Unit
            }
            6 -> {
                val name = o as c9.f_2
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i.w(
                    captured as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i,
                    name
                )
            }
            7 -> {
                val builder = o as M_2
                builder.a((captured as J_2).b.h().f.c, PopUpToStartOptions.instance)
                builder.b = true
                builder.c = true
                return Unit
            }
            else -> {
                // This is the branch the Long constructor uses. Any Number input is truncated by
                // toLong before the wrapped function sees it; for example, 3.9 becomes 3.
                val l = (o as Number).toLong()
                return (captured as (Any) -> Any).invoke(l)
            }
        }
    }
}
