/*
 * Shows the splash paywall in Compose and routes each button to the view model and an event
 * logger. Every event carries the view model's location and the paywall type "splash". Closing
 * sends the user on to the onboarding slider and removes this screen from the back stack. Restore
 * and continue go through view model callbacks. On success both run completePurchase, and on
 * failure they show a toast.
 */
package com.ixlador.app.pages.paywall.splashpaywall.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity
import com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import purchase.completePurchase
import screens.PaywallSplashScreen
import theme.AppTheme
import utils.showToast

@AndroidEntryPoint
internal class PaywallSplashActivity : Hilt_PaywallSplashActivity() {
    /**
     * The viewModels delegate creates the view model lazily on first access and keeps it across
     * configuration changes, so location and loaded products outlive a rotation.
     */
    private val viewModel: PaywallSplashViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent so the Compose content is laid out behind the system bars from
        // the first frame.
        this.enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                PaywallSplashScreen(
                    null,
                    onClosePressed = {
                        eventLogger.logEvent(
                            "paywall_closed",
                            mapOf("location" to viewModel.location, "paywall_type" to "splash")
                        )
                        val intent = Intent(this, OnboardingSliderActivity::class.java)
                        val bundle = bundleOf()
                        intent.putExtras(bundle)
                        startActivity(intent)
                        finish()
                    },
                    onRestorePressed = {
                        viewModel.restore(
                            { isRestored ->
                                if (isRestored) {
                                    // Launched in lifecycleScope, so this work is cancelled if the
                                    // activity is destroyed before it finishes.
                                    lifecycleScope.launch {
                                        completePurchase(this@PaywallSplashActivity)
                                    }
                                } else {
                                    // Reached only when restore reports no subscription. The
                                    // second callback ignores its case, so that outcome shows no
                                    // message.
                                    showToast(
                                        this,
                                        R.string.no_subscription_found
                                    )
                                }
                            },
                            {
                                // Do nothing
                            },
                        )
                    },
                    onContinuePressed = { product ->
                        eventLogger.logEvent(
                            "paywall_continue", mapOf(
                                "location" to viewModel.location,
                                "paywall_type" to "splash",
                                "product_id" to product.vendorProductId,
                            )
                        )
                        viewModel.purchase(
                            this,
                            product,
                            {
                                // Logs the same location and product id as paywall_continue, so
                                // the two events can be matched per product.
                                eventLogger.logEvent(
                                    "paywall_success",
                                    mapOf(
                                        "location" to viewModel.location,
                                        "paywall_type" to "splash",
                                        "product_id" to product.vendorProductId
                                    )
                                )
                                lifecycleScope.launch {
                                    completePurchase(this@PaywallSplashActivity)
                                }
                            },
                            {
                                // A failed purchase only shows a generic toast; no event is logged
                                // and the user stays on the paywall.
                                showToast(
                                    this,
                                    R.string.problem_occurred
                                )
                            }
                        )
                    }
                )
            }
        }
        // Products load after setContent, so the screen first renders without them. Because this
        // runs in onCreate, a recreated activity loads again and logs paywall_seen again.
        viewModel.loadProducts()
        eventLogger.logEvent(
            "paywall_seen",
            mapOf("location" to viewModel.location, "paywall_type" to "splash")
        )
    }
}
