/*
 * Connects the onboarding screen's restore, purchase and close actions to the activity's view
 * model, event logger and navigation. Purchase and close each log a paywall event tagged with the
 * onboarding location. A successful purchase and a close both end in finishOnboarding, launched in
 * the activity's lifecycle scope because it suspends on a DataStore write. A restore that finds a
 * subscription only finishes the activity, and one that finds none shows a toast.
 */
package com.ixlador.app.pages.onboarding.multipage.view

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.db.dataStore
import app.db.markOnboardingDone
import com.ixlador.app.R
import com.ixlador.app.pages.splash.RoutingActivity
import kotlinx.coroutines.launch
import screens.MultipageOnboarding.OnboardingScreen
import utils.showToast

@Composable
fun OnboardingContent(activity: OnboardingActivity) {
    OnboardingScreen(
        viewModel = null,
        onDismiss = { },
        onRestore = { 
            activity.viewModel.restore(
                isPremium = { hasSubscription -> 
                    if (hasSubscription) {
                        activity.finish() 
                    } else {
                        showToast(activity, R.string.no_subscription_found)
                    }
                },
                onError = { }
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
                onError = { showToast(activity, R.string.problem_occurred) }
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

/**
 * The end of the onboarding, closed or bought: it is marked done, and the splash routes on from
 * the stored flags (login, or the paywall first) in a task of its own.
 */
suspend fun finishOnboarding(activity: OnboardingActivity) {
    // edit suspends until the flag is written, so the routing activity started next reads
    // onboarding as done.
    activity.appDataStore.context.dataStore.edit { it.markOnboardingDone() }
    activity.startActivity(Intent(activity, RoutingActivity::class.java).apply {
        // Clearing the task removes this activity's stack, so pressing back does not return to the
        // onboarding.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
    activity.finish()
}
