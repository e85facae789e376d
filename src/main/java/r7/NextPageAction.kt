/*
 * A click action that moves the shared pager index forward by one, and on the last page passes the
 * product to the purchase handler instead.
 */
package r7

import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class NextPageAction(
    private val product: AdaptyPaywallProduct?,
    private val pagerState: MutableIntState,
    private val pages: MutableState<List<OnboardingData>>,
    private val onPurchase: PurchaseClickHandler
) : () -> Unit {
    override fun invoke() {
        if (pagerState.intValue < pages.value.size - 1) {
            pagerState.intValue = pagerState.intValue + 1
        } else if (pagerState.intValue == pages.value.size - 1) {
            product?.let { onPurchase.invoke(it) }
        }
    }
}
