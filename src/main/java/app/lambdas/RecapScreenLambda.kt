package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import callbacks.RecapCallback
import com.ixlador.app.pages.recap.weekly.view.PaywallCloseHandler
import com.ixlador.app.pages.recap.weekly.view.PaywallContinueHandler
import com.ixlador.app.pages.recap.weekly.view.RestoreClickHandler
import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls a composable again with its captured arguments;
 * [kind] selects which composable.
 */
class RecapScreenLambda(
    val viewModel: Any,
    val navigator: RecapCallback,
    val shareCallback: Any,
    val paywallHandler: Any,
    val isRefreshing: Lambda<*>,
    val changedFlags: Int,
    val kind: Int,
) {
    /**
     * Only the Function0 cast is unchecked; the other casts fail with ClassCastException when this
     * restart runs on a value of another type.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Kind 0 composes RecapPaywall again with its five arguments, and any other value takes
        // the second branch, which passes the captured flags with bit 0 set, not the incoming
        // changed.
        when (kind) {
            0 -> RecapPaywall(
                viewModel as RecapViewModel,
                navigator as ShareCallback,
                shareCallback as PaywallContinueHandler,
                paywallHandler as RestoreClickHandler,
                isRefreshing as PaywallCloseHandler,
            )
            else -> x.s_2.d(
                viewModel as x.i,
                navigator as Function0<Unit>,
                shareCallback as Modifier,
                paywallHandler as x.d_2,
                isRefreshing as P.p0_2,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
