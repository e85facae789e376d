package app.callbacks

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import handlers.ViewConfigurationCallback
import utils.PaywallCache

// [kind] selects the behaviour where several call sites share one interface method.
class ResultAdapter(val kind: Int, val first: Any?, val second: Any?) : ResultCallback<Any> {

    override fun onResult(result: AdaptyResult<Any>) {
        // Kind 2 caches products for the named paywall type and then requests its view
        // configuration.
        when (kind) {
            2 -> {
                val paywallType = first as String
                val paywall = second as AdaptyPaywall
                if (result is AdaptyResult.Success) {
                    val products = result.value as List<AdaptyPaywallProduct>
                    // Only these two paywall types are cached. Any other type still gets its view
                    // configuration requested but keeps no product list.
                    if (paywallType == "gps_default") {
                        PaywallCache.paywall = paywall
                        PaywallCache.products = products
                    } else if (paywallType == "gps_special_offer") {
                        PaywallCache.specialPaywall = paywall
                        PaywallCache.specialProducts = products
                    }
                    // Доступ к продуктам SUCCESS
                    AdaptyUI.getViewConfiguration(paywall, TimeInterval.INFINITE, ViewConfigurationCallback(paywallType))
                } else if (result is AdaptyResult.Error) {
                }
            }
        }
    }
}
