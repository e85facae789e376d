/*
 * Selects the weekly option by writing WEEKLY into the shared payment selection state.
 */
package app.paywall

import androidx.compose.runtime.MutableState
import com.ixlador.app.pages.paywall.common.data.PaymentOptions

class PaywallStateAction(
    val state: MutableState<PaymentOptions?>,
) : () -> Unit {
    override fun invoke() {
        state.value = PaymentOptions.WEEKLY
    }
}
