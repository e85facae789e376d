/*
 * Forwards the product that matches the current payment selection to the click handler. WEEKLY
 * sends the weekly product, and YEARLY sends the yearly trial product.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.paywall.common.data.PaymentOptions

class SubscriptionCancelAction(
    val weeklyProduct: AdaptyPaywallProduct?,
    val onProductClicked: (AdaptyPaywallProduct) -> Unit,
    val yearlyTrialProduct: AdaptyPaywallProduct?,
    val state: MutableState<PaymentOptions?>,
) : () -> Unit {

    override fun invoke() {
        // A null selection, or a null product for the selected option, results in no call to the
        // handler.
        if (state.value == PaymentOptions.WEEKLY) {
            weeklyProduct?.let(onProductClicked)
        }
        if (state.value == PaymentOptions.YEARLY) {
            yearlyTrialProduct?.let { onProductClicked(it) }
        }
    }
}
