/*
 * Holds a purchase callback that ignores both of its arguments.
 */
package app.story

import com.adapty.models.AdaptyPaywallProduct

object PaywallPurchaseCallback {

    val instance: (Boolean, AdaptyPaywallProduct) -> Unit = { _, _ -> }

}
