/*
 * Hosts the two-product paywall screen and wires its restore, close and purchase callbacks to the
 * view model and to event logging. onCreate sets the content, then asks the view model to load top
 * artists and products, and then logs that the paywall was seen. The activity closes after a
 * successful purchase, after a restore that finds a subscription, or when the close button is
 * pressed.
 */
package com.ixlador.app.pages.paywall.twoproduct.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ixlador.app.R
import com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.ixlador.app.pages.paywall.twoproduct.view.PaywallContent
import theme.AppTheme
import utils.showToast

@AndroidEntryPoint
internal class PaywallActivity : Hilt_PaywallActivity() {
    private val viewModel: PaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                // The close and purchase callbacks log events tagged with the view model's
                // location and the fixed type paywall_v1. Purchase events also carry the product's
                // vendor ID.
                PaywallContent(
                    null,
                    onRestoreClicked = {
                        viewModel.restore(
                            isPremium = { isSubscribed ->
                                if (isSubscribed) {
                                    // Restore closes the screen only when a subscription is found;
                                    // otherwise a toast is shown. Restore errors go to an empty
                                    // handler, so they show nothing.
                                    finish()
                                } else {
                                    showToast(R.string.no_subscription_found)
                                }
                            },
                            onError = {}
                        )
                    },
                    onCloseClicked = {
                        eventLogger.logEvent("paywall_closed", mapOf("location" to viewModel.getLocation(), "paywall_type" to "paywall_v1"))
                        finish()
                    },
                    onPurchaseClicked = { product ->
                        eventLogger.logEvent("paywall_continue", mapOf("location" to viewModel.getLocation(), "paywall_type" to "paywall_v1", "product_id" to product.vendorProductId))
                        viewModel.purchase(
                            activity = this@PaywallActivity,
                            product = product,
                            onSuccess = {
                                eventLogger.logEvent("paywall_success", mapOf("location" to viewModel.getLocation(), "paywall_type" to "paywall_v1", "product_id" to product.vendorProductId))
                                finish()
                            },
                            onError = {
                                showToast(R.string.problem_occurred)
                            }
                        )
                    }
                )
            }
        }
        // These calls run on every onCreate, including a recreation after a configuration change,
        // so both loads are requested again each time.
        viewModel.getTopArtists()
        viewModel.getProducts()

        // The seen event is also logged on every onCreate, so a recreated activity logs it again.
        eventLogger.logEvent("paywall_seen", mapOf("location" to viewModel.getLocation(), "paywall_type" to "paywall_v1"))
    }
}
