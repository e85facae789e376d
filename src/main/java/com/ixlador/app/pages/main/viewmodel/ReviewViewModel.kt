/*
 * Backs the onboarding flow: it builds the page list, logs a view event per page type, loads
 * paywall products into Compose state, and runs purchases and restores through AdaptyManager.
 * products starts in the loading state and changes only after getProducts is called. A successful
 * purchase or restore marks the user as premium in the data store.
 */
package com.ixlador.app.pages.main.viewmodel

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import billing.AdaptyManager
import app.db.AppDataStore
import app.paywall.PaywallIdMapper
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import kotlinx.coroutines.launch

class ReviewViewModel(
    application: Application,
    private val eventLogger: EventLogger,
    private val adaptyManager: AdaptyManager,
    internal val appDataStore: AppDataStore,
) : AndroidViewModel(application) {

    /**
     * Mapped by PaywallIdMapper to the paywall id, while the paywall_seen event reports the
     * location as "onb" instead.
     */
    private val location = "onboarding"
    private val context: Application = getApplication<Application>()
    /**
     * Built once when the model is created and holds only the RATE page.
     */
    val onboardingData: MutableState<List<OnboardingData>> = mutableStateOf(
        buildOnboardingData()
    )

    val products: MutableState<UIState<PaywallUIData>> = mutableStateOf(UIState(isLoading = true))

    /**
     * Page types outside the five listed log nothing.
     */
    fun logEvent(screenType: OnboardingScreenType) {
        when (screenType) {
            OnboardingScreenType.STATS -> eventLogger.logEvent("onboarding_first_page_seen")
            OnboardingScreenType.ANALYZE -> eventLogger.logEvent("onboarding_second_page_seen")
            OnboardingScreenType.SHARE -> eventLogger.logEvent("onboarding_third_page_seen")
            OnboardingScreenType.RATE -> eventLogger.logEvent("onboarding_rate_page_seen")
            OnboardingScreenType.PAYWALL -> eventLogger.logEvent(
                "paywall_seen", mapOf(
                    "location" to "onb",
                    "paywall_type" to "paywall_onboarding"
                )
            )

            else -> {}
        }
    }

    /**
     * The premium write is launched but not awaited, so onSuccess runs before the flag is stored.
     */
    fun purchase(activity: Activity, product: AdaptyPaywallProduct, onSuccess: () -> Unit, onError: (com.adapty.errors.AdaptyError) -> Unit) {
        adaptyManager.purchase(activity, product, onSuccess = {
            viewModelScope.launch { appDataStore.setUserPremium(true) }
            onSuccess()
        }, onError = onError)
    }

    fun restore(isPremium: (Boolean) -> Unit, onError: (com.adapty.errors.AdaptyError) -> Unit) {
        // When ok is false nothing is stored, but isPremium(false) is still called.
        adaptyManager.restore(onSuccess = { ok -> if (ok) viewModelScope.launch { appDataStore.setUserPremium(true) }; isPremium(ok) }, onError = onError)
    }

    private fun buildOnboardingData(): List<OnboardingData> {
        val list = mutableListOf<OnboardingData>()
        list.add(
            OnboardingData(
                type = OnboardingScreenType.RATE,
                imageResID = R.drawable.onboarding_image_three,
                titleResID = R.string.onboarding_title_three,
                subtitleResID = R.string.onboarding_subtitle_three,
            ),
        )
        return list
    }

    fun getProducts() {
        // Reset to loading first so that a retry shows the loading state again.
        products.value = UIState(isLoading = true)
        // Logging for the product fetch is turned off, and an error with no message becomes an
        // empty error string.
        adaptyManager.fetchPaywallProducts(
            paywallId = PaywallIdMapper.map(location),
            eventLoggingEnabled = false,
            onSuccess = { products.value = UIState(data = it) },
            onError = { products.value = UIState(error = it.message ?: "") }
        )
    }
}
