/*
 * Handles a time-range choice. A free user picking lifetime is sent to the paywall with a location
 * extra. Any other choice, and any range for premium users, goes to the view model.
 */
package app.pages.lists

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.compose.runtime.State
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.top.viewmodel.TopViewModel
import app.ui.TimeRange

/** Routes time-filter taps: blocks lifetime for free users and opens paywall instead. */
class TimeFilterClickHandler(
    private val context: Context,
    private val viewModel: TopViewModel,
    private val isPremiumState: State<Boolean>
) : (TimeRange) -> Unit {
    override fun invoke(it: TimeRange) {
        // Premium status is read at tap time, so a later upgrade takes effect without rebuilding
        // the handler.
        if (!isPremiumState.value && it == TimeRange.LIFETIME) {
            val paywallBundle = bundleOf("location" to "top_lifetime")
            context.startActivity(Intent(context, PaywallUi::class.java).also {
                intent -> intent.putExtras(paywallBundle)
            })
        } else viewModel.onSelectTimeFilter(it)
    }
}
