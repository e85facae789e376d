/*
 * One two-argument lambda class serves four composable calls. argc picks which one, and on each
 * invoke the four captured values are cast to that call's parameter types. The view-model
 * constructor always selects the splash screen (argc 3) and stores changed in arg0, while the
 * six-argument constructor takes argc explicitly. Every branch casts the first argument to j_2,
 * ignores the second, and passes arg0 with its lowest bit set through q1_2.b.
 */
package app.ui.lazy

import T.j_2
import T.q1_2
import androidx.compose.material3.H1_2
import androidx.compose.material3.K2_2
import app.paywall.PaywallSplashScreen
import app.ui.LinkCard
import com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda whose body is chosen by [argc]: a lazy item layout, a link card,
 * a Material 3 component or the paywall splash screen.
 */
class PaywallLambda private constructor(
    val argc: Int, // selects the lambda body
    val arg0: Int, // captured changed bit-flags
    val arg1: Any?, // captured
    val arg2: Any?, // captured
    val arg3: Any?, // captured
    val arg4: Any?, // captured
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(
        model: PaywallSplashViewModel,
        function: Function0<*>,
        function1: Function0<*>,
        function2: Function1<*, *>,
        changed: Int
    ) : this(3, changed, model, function, function1, function2)

    /**
     * Any argc other than 0, 1 or 2 falls into the splash-screen branch, so the captured values
     * must then match its parameter types or the casts fail at invoke.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: g8.d_2, arg0: Int, argc: Int) :
            this(argc, arg0, arg1, arg2, arg3, arg4)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (argc) {
            0 -> {
                val composer = p1 as j_2
                val changed = q1_2.b(arg0 or 1)

                // arg4 arrives typed as g8.d_2 but must be a Function2 here; a mismatched value
                // throws ClassCastException when invoked.
                LazyItemLayout(
                    arg1 as z8.n_2,
                    arg2 as f0.i,
                    arg3 as PrefetchState,
                    arg4 as Function2<Any?, Any?, Any?>,
                    composer,
                    changed
                )
                return Unit
            }

            1 -> {
                val composer = p1 as j_2
                val changed = q1_2.b(arg0 or 1)

                LinkCard(arg1 as String, arg2 as String, arg3 as String, arg4 as () -> Unit, composer, changed)
                return Unit
            }

            2 -> {
                val composer = p1 as j_2
                val changed = q1_2.b(arg0 or 1)

                androidx.compose.material3.j0_2.a(
                    arg1 as androidx.compose.material3.Q_2,
                    arg2 as H1_2,
                    arg3 as K2_2,
                    arg4 as b0.b_2,
                    composer,
                    changed
                )

                return Unit
            }

            else -> {
                val composer = p1 as j_2
                val changed = q1_2.b(arg0 or 1)

                PaywallSplashScreen(
                    arg1 as PaywallSplashViewModel,
                    arg2 as () -> Unit,
                    arg3 as () -> Unit,
                    arg4 as Function1<Any?, Unit>,
                    composer,
                    changed
                )

                return Unit
            }
        }
    }
}
