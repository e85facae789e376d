/*
 * Hosts a paywall as an edge-to-edge Compose screen backed by WeldaVoViewModel, which Hilt
 * supplies through viewModels. Closing logs an event and finishes. Continuing logs the chosen
 * product, starts a purchase and finishes only on success. After the content is set, the activity
 * asks the view model for products and logs that the paywall was seen. Each event carries the
 * params from paywallParams.
 */
package com.ixlador.app.pages.paywall.story.view

import weldavo.WeldaVoScreen
import utils.showToast
import theme.AppTheme
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ixlador.app.R
import com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeldaVoActivity : Hilt_WeldaVoActivity() {

    val viewModel: WeldaVoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                // Inside onSuccess, `it` is still the product from onContinue, because onSuccess takes
                // no parameter. A failed purchase only shows a toast and keeps the paywall open.
                WeldaVoScreen(
                    onClose = {
                        eventLogger.logEvent(
                            "paywall_closed",
                            paywallParams()
                        )
                        finish()
                    },
                    onContinue = {
                        eventLogger.logEvent(
                            "paywall_continue",
                            paywallParams().plus("product_id" to it.vendorProductId)
                        )
                        viewModel.purchase(
                            activity = this,
                            product = it,
                            onSuccess = {
                                eventLogger.logEvent(
                                    "paywall_success",
                                    paywallParams().plus("product_id" to it.vendorProductId)
                                )
                                finish()
                            },
                            onError = {
                                showToast(R.string.problem_occurred)
                            }
                        )
                    },
                )
            }
        }

        // Requested on every onCreate, including a recreation, since nothing here checks
        // savedInstanceState.
        viewModel.getProducts()

        // Also logged on each onCreate, so a recreated activity logs paywall_seen again.
        eventLogger.logEvent(
            "paywall_seen",
            paywallParams()
        )
    }

    /**
     * Builds a new map on each call; the location comes from the view model and the paywall type
     * is fixed for this screen.
     */
    private fun paywallParams() = mapOf(
        "location" to viewModel.location,
        "paywall_type" to "paywall_alltime"
    )
}
