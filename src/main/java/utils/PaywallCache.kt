package utils

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI

/**
 * The two builder paywalls fetched ahead at the splash: each with its products, then its view
 * configuration, which is set last, so a set configuration means the paywall is complete.
 */
object PaywallCache {
    var paywall: AdaptyPaywall? = null
    var products: List<AdaptyPaywallProduct>? = null
    var viewConfig: AdaptyUI.LocalizedViewConfiguration? = null
    var specialPaywall: AdaptyPaywall? = null
    var specialProducts: List<AdaptyPaywallProduct>? = null
    var specialViewConfig: AdaptyUI.LocalizedViewConfiguration? = null
}
