// Stand-in for the Adapty paywall UI SDK (not served by Maven): the view configuration, the
// paywall view and its listeners, with only the members the app calls. The view is plain: a
// button per product, restore and close, going through the billing stand-in (com/adapty/Adapty.kt).
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTagResolver
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

/**
 * getViewConfiguration answers at once with a fixed title and ignores loadTimeout, unlike the real
 * SDK, which loads the layout made for the paywall. showPaywall draws that title, replacing each
 * [TAG] through the tag resolver, where an unknown tag becomes empty. It then adds a price button
 * per product, then Restore and Close. A failed restore reports nothing to the listener.
 */
object AdaptyUI {
    class LocalizedViewConfiguration(val paywall: AdaptyPaywall, val title: String)

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(
        paywall: AdaptyPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<LocalizedViewConfiguration>,
    ) = callback.onResult(AdaptyResult.Success(LocalizedViewConfiguration(paywall, "Hi [USERNAME], go premium")))

    fun getViewConfiguration(paywall: AdaptyPaywall, callback: ResultCallback<LocalizedViewConfiguration>) =
        getViewConfiguration(paywall, TimeInterval.INFINITE, callback)
}

class AdaptyPaywallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.BLACK)
    }

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }

    private fun button(text: String, onClick: () -> Unit) = addView(Button(context).apply {
        this.text = text
        setOnClickListener { onClick() }
    })

    fun showPaywall(
        viewConfiguration: AdaptyUI.LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiDefaultEventListener,
        tagResolver: AdaptyUiTagResolver,
    ) {
        removeAllViews()
        val title = Regex("\\[(\\w+)]").replace(viewConfiguration.title) { tagResolver.replacement(it.groupValues[1]) ?: "" }
        addView(TextView(context).apply { text = title; setTextColor(Color.WHITE) })
        products.orEmpty().forEach { product ->
            button(product.price.localizedString) {
                eventListener.onProductSelected(product, context)
                eventListener.onPurchaseStarted(product, context)
                Adapty.makePurchase(activity(), product) { result ->
                    when (result) {
                        is AdaptyResult.Success -> eventListener.onPurchaseFinished(result.value, product, context)
                        is AdaptyResult.Error -> eventListener.onPurchaseFailure(result.error, product, context)
                    }
                }
            }
        }
        button("Restore") {
            Adapty.restorePurchases { result ->
                if (result is AdaptyResult.Success) eventListener.onRestoreSuccess(result.value, context)
            }
        }
        button("Close") { eventListener.onActionPerformed(AdaptyUI.Action.Close, context) }
    }
}
