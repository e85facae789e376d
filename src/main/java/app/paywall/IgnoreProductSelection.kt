/*
 * A product-click handler that accepts any product and does nothing with it.
 */
package app.paywall

import com.adapty.models.AdaptyPaywallProduct

object IgnoreProductSelection : (AdaptyPaywallProduct) -> Unit {
    override fun invoke(product: AdaptyPaywallProduct) {}
}
