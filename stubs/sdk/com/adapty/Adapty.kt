// Stand-in for the Adapty billing SDK (not served by Maven): only the members the app calls.
// Its store answers unpaid: a purchase fails and a restore finds no subscription. Tests may
// replace `Adapty.store` with one of their own.
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import java.math.BigDecimal

/**
 * Keeps one profile in memory and answers each call at once through its callback. getProfile,
 * getPaywall, getPaywallProducts, makePurchase and restorePurchases give a "not activated" error
 * until activate runs. Purchases and restores go through the replaceable store, which by default
 * fails every purchase. The real SDK fetches paywalls and products from its server and bills
 * through Google Play, but here every placement gives the same fixed four products.
 */
object Adapty {
    /** The store behind purchases and restores. */
    interface Store {
        fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct): AdaptyResult<AdaptyPurchaseResult>
        fun restore(profile: AdaptyProfile): AdaptyResult<AdaptyProfile>
    }

    /** No purchase goes through; a restore gives the profile as it is. */
    object UnpaidStore : Store {
        override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) =
            AdaptyResult.Error(AdaptyError("Purchases are not available"))

        override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
    }

    var store: Store = UnpaidStore
    var profile = AdaptyProfile(java.util.UUID.randomUUID().toString(), emptyMap())
    private var config: AdaptyConfig? = null
    private var logLevel = AdaptyLogLevel.NONE

    private fun product(id: String, price: String, unit: AdaptyPeriodUnit) = AdaptyPaywallProduct(
        id, AdaptyPaywallProduct.Price(BigDecimal(price), "$$price"),
        AdaptyPaywallProduct.SubscriptionDetails(AdaptyPaywallProduct.SubscriptionPeriod(unit, 1)),
    )

    private val products = listOf(
        product("com.ixlador.app.weeklyfree", "4.99", AdaptyPeriodUnit.WEEK),
        product("com.ixlador.app.monthlyfree", "9.99", AdaptyPeriodUnit.MONTH),
        product("com.ixlador.app.yearlyoffer", "29.99", AdaptyPeriodUnit.YEAR),
        product("com.ixlador.app.yearly", "49.99", AdaptyPeriodUnit.YEAR),
    )

    private fun <T> ready(callback: ResultCallback<T>, value: () -> AdaptyResult<T>) =
        callback.onResult(if (config == null) AdaptyResult.Error(AdaptyError("Adapty is not activated")) else value())

    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    fun identify(customerUserId: String, callback: ErrorCallback) {
        profile = profile.copy(customerUserId = customerUserId)
        callback.onResult(null)
    }

    fun updateProfile(params: AdaptyProfileParameters, callback: ErrorCallback) {
        profile = profile.copy(customAttributes = profile.customAttributes + params.customAttributes)
        callback.onResult(null)
    }

    fun updateAttribution(attribution: Map<String, Any>, source: String, callback: ErrorCallback) {
        profile = profile.copy(attributions = profile.attributions + (source to attribution))
        callback.onResult(null)
    }

    fun getProfile(callback: ResultCallback<AdaptyProfile>) = ready(callback) { AdaptyResult.Success(profile) }

    fun getPaywall(placementId: String, callback: ResultCallback<AdaptyPaywall>) =
        ready(callback) { AdaptyResult.Success(AdaptyPaywall(placementId, products.map { it.vendorProductId })) }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) =
        ready(callback) { AdaptyResult.Success(products.filter { it.vendorProductId in paywall.vendorProductIds }) }

    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchaseResult>) =
        ready(callback) {
            store.purchase(profile, product).also { if (it is AdaptyResult.Success) (it.value as? AdaptyPurchaseResult.Success)?.let { s -> profile = s.profile } }
        }

    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) =
        ready(callback) { store.restore(profile).also { if (it is AdaptyResult.Success) profile = it.value } }
}
