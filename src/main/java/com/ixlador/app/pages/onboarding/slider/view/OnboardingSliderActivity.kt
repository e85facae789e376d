/*
 * Hosts the slider onboarding and its paywall as Compose content and connects the paywall's
 * restore, continue and close actions to the view model, analytics and navigation. A restore that
 * finds premium finishes the activity; otherwise a toast is shown. Continue logs an event, starts
 * a purchase and, on success, logs again and proceeds without going home. Closing logs the
 * dismissal and proceeds with navigateToHome set to true.
 */
package com.ixlador.app.pages.onboarding.slider.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import navigation.proceedAfterPaywall
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderContent
import theme.AppTheme
import utils.showToast

@AndroidEntryPoint
class OnboardingSliderActivity : Hilt_OnboardingSliderActivity() {

    /**
     * Obtained through viewModels(), so the same instance survives configuration changes while the
     * activity is recreated around it.
     */
    private val viewModel: OnboardingSliderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                // A true restore result closes onboarding with finish(), and a false one shows the
                // no-subscription toast. Restore errors are ignored.
                OnboardingSliderContent(null, restore = {
                    viewModel.restore(isPremium = { result ->
                        if (result) {
                            finish()
                        } else {
                            showToast(this@OnboardingSliderActivity, R.string.no_subscription_found)
                        }
                    }, onError = {})
                }, onContinue = { product ->
                    eventLogger.logEvent(
                        eventName = "paywall_continue",
                        eventParams = mapOf(
                            "location" to "onb",
                            "paywall_type" to "paywall_onboarding",
                            "product_id" to product.vendorProductId
                        )
                    )
                    viewModel.purchase(
                        activity = this@OnboardingSliderActivity,
                        product = product,
                        onSuccess = {
                            eventLogger.logEvent(
                                eventName = "paywall_success",
                                eventParams = mapOf(
                                    "location" to "onb",
                                    "paywall_type" to "paywall_onboarding",
                                    "product_id" to product.vendorProductId
                                )
                            )
                            lifecycleScope.launch {
                                // Runs in lifecycleScope, so the navigation work is tied to this
                                // activity's lifecycle. A successful purchase passes
                                // navigateToHome = false.
                                proceedAfterPaywall(this@OnboardingSliderActivity, navigateToHome = false)
                            }
                        },
                        onError = {
                            showToast(this@OnboardingSliderActivity, R.string.problem_occurred)
                        })
                }) {
                    // This trailing lambda is the close action, and it logs paywall_closed before
                    // navigating.
                    eventLogger.logEvent(
                        eventName = "paywall_closed",
                        eventParams = mapOf(
                            "location" to "onb",
                            "paywall_type" to "paywall_onboarding"
                        )
                    )
                    lifecycleScope.launch {
                        // Dismissing without buying passes navigateToHome = true, unlike the
                        // purchase path.
                        proceedAfterPaywall(this@OnboardingSliderActivity, navigateToHome = true)
                    }
                }
            }
        }

        // Called on every onCreate, so a recreated activity asks the retained view model for
        // products again.
        viewModel.getProducts()
    }
}
