/*
 * Renders the paywall handed over by PaywallUi inside an AdaptyPaywallView and turns its events
 * into navigation. onViewCreated checks that the paywall data is present, then defers the call to
 * showPaywall to an insets listener through PaywallShowAction. After a purchase the listener opens
 * LoginActivity when fromScreen is the splash marker and MainActivity otherwise. Close opens
 * LoginActivity in the same splash case and finishes the host otherwise, and a premium restore
 * always finishes the host. The companion flag paywallClosed is reset when a paywall is shown and
 * set on close; PaywallUi reads it on back press.
 */
package com.ixlador.app.pages.paywall.onboardingpaywall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTagResolver
import com.ixlador.app.R
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.db.AppDataStore
import kotlinx.coroutines.launch
import purchase.PurchaseSyncAction
import utils.InsetsListener

@AndroidEntryPoint
class PaywallUiFragment : Hilt_PaywallUiFragment(R.layout.fragment_paywall_ui) {
    companion object{
        /**
         * Process-wide flag shared with PaywallUi.onBackPressed; it is false from onViewCreated
         * until the close action, and a purchase or restore does not set it.
         */
        var paywallClosed=false
    }


    lateinit var binding: AppDataStore


    /**
     * Set by PaywallUi.showPaywallFragment before the fragment is added; being lateinit,
     * onViewCreated tests isInitialized instead of reading it.
     */
    lateinit var viewConfig: AdaptyUI.LocalizedViewConfiguration
    var paywall: AdaptyPaywall?=null
    var products: List<AdaptyPaywallProduct> = listOf()
    /**
     * Copied from PaywallUi's location extra; only its equality with PaywallUi.SCREEN_SPLASH is
     * used, to pick where close and purchase lead.
     */
    var fromScreen: String=""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The layout root must itself be an AdaptyPaywallView, otherwise nothing is shown.
        if (view !is AdaptyPaywallView) return

        // These returns occur when the fragment exists without the fields PaywallUi sets, such as
        // after recreation, leaving an empty view.
        if (!this::viewConfig.isInitialized) return

        if (paywall == null) return
        // Reset here so that back presses in PaywallUi send the task to the background until this
        // paywall is closed.
        paywallClosed=false
        val eventListener = PaywallEventListener(this)

        // show the paywall once the window insets are applied to the view
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            InsetsListener(view, PaywallShowAction(view, viewConfig,this,eventListener))
        )
    }

    /**
     * Used as a plain function that the insets listener invokes; the insets value itself is
     * ignored, and products are read from the fragment at call time.
     */
    class PaywallShowAction(
        private val view: AdaptyPaywallView,
        private val configuration: AdaptyUI.LocalizedViewConfiguration,
        private val fragment: PaywallUiFragment,
        private val eventListener: PaywallEventListener,
    ) : (Insets) -> Unit {
        override fun invoke(insets: Insets) {
            // Tags in the paywall text resolve through this map, and any tag not in it resolves to
            // null.
            val placeholders = mapOf("USERNAME" to "test")
            view.showPaywall(
                viewConfiguration = configuration,
                products = fragment.products,
                eventListener = eventListener,
                tagResolver = AdaptyUiTagResolver { tag -> placeholders[tag] },
            )
        }
    }

    class PaywallEventListener(private val fragment: PaywallUiFragment) : AdaptyUiDefaultEventListener() {
        /**
         * Default handling runs first for every action; only Close gets extra handling here.
         */
        override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
            super.onActionPerformed(action, context)
            when (action) {
                // The activity check keeps a detached fragment from navigating or finishing
                // anything.
                AdaptyUI.Action.Close -> if(fragment.activity!=null){
                    paywallClosed=true
                    if(fragment.fromScreen== PaywallUi.SCREEN_SPLASH) {
                        val newact = Intent(fragment.activity, LoginActivity::class.java)
                        // NEW_TASK with CLEAR_TASK removes PaywallUi and every other activity in
                        // the task, so back from the new screen cannot return to the paywall.
                        newact.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        fragment.startActivity(newact)
                    }
                    else{
                        fragment.activity!!.finish()
                    }
                }
            }
        }

        override fun onProductSelected(product: AdaptyPaywallProduct, context: Context) {
            super.onProductSelected(product, context)
        }

        override fun onPurchaseStarted(product: AdaptyPaywallProduct, context: Context) {
            super.onPurchaseStarted(product, context)
        }

        override fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {
            super.onPurchaseFinished(purchaseResult, product, context)


            when (purchaseResult) {
                is AdaptyPurchaseResult.Success -> {
                    // A success without a purchase object leaves the paywall open.
                    if(fragment.activity!=null&&purchaseResult.purchase!=null) {
                        if(fragment.activity!=null&&purchaseResult.purchase!=null){
                            // The sync is started in the fragment's coroutine scope, and launch
                            // returns at once, so the navigation below does not wait for it.
                            fragment.lifecycleScope.launch {
                                PurchaseSyncAction(fragment)
                            }

                            if(fragment.fromScreen== PaywallUi.SCREEN_SPLASH) {
                                val newact = Intent(fragment.activity, LoginActivity::class.java)
                                newact.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                fragment.startActivity(newact)
                            }
                            else{
                                val newact = Intent(fragment.activity, MainActivity::class.java)
                                newact.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                fragment.startActivity(newact)
                            }
                         }
                    }

                }
                is AdaptyPurchaseResult.UserCanceled -> {}
                is AdaptyPurchaseResult.Pending -> {}
            }
        }

        /**
         * A failure only shows a generic toast, and only while the fragment is attached.
         */
        override fun onPurchaseFailure(error: AdaptyError, product: AdaptyPaywallProduct, context: Context) {
            super.onPurchaseFailure(error, product, context)
            if(fragment.activity!=null){
                Toast.makeText(
                    fragment.activity,
                    "something went wrong",Toast.LENGTH_SHORT).show()
            }
        }

        override fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {
            // Super is not called, and only an active "premium" access level counts; the host is
            // then finished whatever fromScreen holds, without setting paywallClosed.
            if (profile.accessLevels["premium"]?.isActive == true) {
                if(fragment.activity!=null){
                    fragment.lifecycleScope.launch {
                        PurchaseSyncAction(fragment)
                    }


                    fragment.activity!!.finish()
                }
            }
        }
    }
}
