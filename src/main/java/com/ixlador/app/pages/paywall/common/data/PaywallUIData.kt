/*
 * Carries up to two paywall products for display; either may be null.
 */
package com.ixlador.app.pages.paywall.common.data

import com.adapty.models.AdaptyPaywallProduct

data class PaywallUIData(
    val firstProduct: AdaptyPaywallProduct? = null,
    val secondProduct: AdaptyPaywallProduct? = null
)
