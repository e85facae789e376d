/*
 * Renders the paywall page's action slot. When showButton is true it shows a titled button wired
 * to NextPageAction; when false it shows an empty 58 dp spacer that keeps the slot's height.
 */
package r7

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import app.ui.titledButton

class PaywallButtonContent(
    private val product: AdaptyPaywallProduct?,
    private val pagerState: MutableIntState,
    private val pages: MutableState<List<OnboardingData>>,
    private val onPurchase: PurchaseClickHandler
) {
    /**
     * scope is not read; the parameter only matches the AnimatedContent content lambda, which
     * calls this with the target flag.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, showButton: Boolean) {
        if (showButton) {
            // A new NextPageAction is built on each recomposition and reads pagerState and pages
            // at click time. On the last page a tap goes to onPurchase with the product, and with
            // a null product the tap does nothing.
            titledButton(
                title = stringResource(R.string.single_product_paywall_button_title),
                onClick = NextPageAction(product, pagerState, pages, onPurchase)
            )
        } else {
            Spacer(
                modifier = Modifier
                    .height(58.dp)
            )
        }
    }
}
