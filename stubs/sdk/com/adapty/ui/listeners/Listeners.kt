// Stand-in for the Adapty paywall UI SDK's listeners (see com/adapty/ui/AdaptyUI.kt).
package com.adapty.ui.listeners

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

fun interface AdaptyUiTagResolver {
    fun replacement(tag: String): String?
}

/** Does nothing on any event; the app overrides what it handles. */
open class AdaptyUiDefaultEventListener {
    open fun onActionPerformed(action: AdaptyUI.Action, context: Context) {}
    open fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {}
    open fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {}
    open fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {}
    open fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {}
    open fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {}
}
