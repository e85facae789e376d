package com.ixlador.app.pages.onboarding.multipage.view

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.ixlador.app.R
import kotlinx.coroutines.launch
import paywall.PaywallScreen
import utils.showToast

/**
 * Takes the activity itself to reach its viewModel, analytics and lifecycleScope. Work launched in
 * lifecycleScope is cancelled if the activity is destroyed.
 */
@Composable
fun OnboardingContent(activity: OnboardingActivity) {
    // viewModel is null, so every action goes through activity.viewModel. Both closing and a
    // successful purchase run finishOnboarding.
    PaywallScreen(
        viewModel = null,
        onDismiss = { },
        onRestore = { 
            activity.viewModel.restore(
                onSuccess = { hasSubscription -> 
                    if (hasSubscription) {
                        // An existing subscription ends the screen with finish() alone, without
                        // calling finishOnboarding.
                        activity.finish() 
                    } else {
                        // A restore without a subscription leaves the paywall shown.
                        showToast(activity, R.string.no_subscription_found)
                    }
                },
                onFailure = { }
            )
        },
        onPurchase = { product ->
            activity.eventLogger.logEvent("paywall_continue", mapOf(
                "location" to "onb",
                "paywall_type" to "paywall_onboarding",
                "product_id" to product.vendorProductId
            ))
            activity.viewModel.purchase(
                activity, product,
                onSuccess = { 
                    activity.eventLogger.logEvent("paywall_success", mapOf(
                        "location" to "onb",
                        "paywall_type" to "paywall_onboarding",
                        "product_id" to product.vendorProductId
                    )) 
                    activity.lifecycleScope.launch { finishOnboarding(activity) } 
                },
                onFailure = { showToast(activity, R.string.problem_occurred) }
            )
        },
        onClose = { 
            activity.eventLogger.logEvent("paywall_closed", mapOf(
                "location" to "onb",
                "paywall_type" to "paywall_onboarding"
            ))
            activity.lifecycleScope.launch { finishOnboarding(activity) } 
        }
    )
}
