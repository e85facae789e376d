// Stand-in for the Adapty billing SDK's models (see com/adapty/Adapty.kt).
package com.adapty.models

import java.math.BigDecimal

class AdaptyConfig private constructor(val apiKey: String, val observerMode: Boolean, val ipAddressCollectionDisabled: Boolean) {
    class Builder(private val apiKey: String) {
        private var observerMode = false
        private var ipAddressCollectionDisabled = false
        fun withObserverMode(observerMode: Boolean) = apply { this.observerMode = observerMode }
        fun withIpAddressCollectionDisabled(disabled: Boolean) = apply { ipAddressCollectionDisabled = disabled }
        fun build() = AdaptyConfig(apiKey, observerMode, ipAddressCollectionDisabled)
    }
}

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

class AdaptyPaywall(val placementId: String, val vendorProductIds: List<String>)

class AdaptyPaywallProduct(val vendorProductId: String, val price: Price, val subscriptionDetails: SubscriptionDetails?) {
    class Price(val amount: BigDecimal, val localizedString: String)
    class SubscriptionDetails(val subscriptionPeriod: SubscriptionPeriod)
    class SubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)
}

data class AdaptyProfile(
    val profileId: String,
    val accessLevels: Map<String, AccessLevel>,
    val customerUserId: String? = null,
    val customAttributes: Map<String, String> = emptyMap(),
    val attributions: Map<String, Map<String, Any>> = emptyMap(),
) {
    class AccessLevel(val isActive: Boolean)
}

class AdaptyProfileParameters private constructor(val customAttributes: Map<String, String>) {
    class Builder {
        private val customAttributes = mutableMapOf<String, String>()
        fun withCustomAttribute(key: String, value: String) = apply { customAttributes[key] = value }
        fun build() = AdaptyProfileParameters(customAttributes.toMap())
    }
}

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile, val purchase: Purchase?) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
    object Pending : AdaptyPurchaseResult()

    class Purchase(val productId: String)
}
