/*
 * Builds the pages of a multi-page onboarding flow and backs its paywall step with billing and
 * storage. On creation it measures the screen to choose normal or tall animations and exposes the
 * pages as Compose state. Products are fetched only when loadProducts is called, and they reach
 * the UI through the products state as loading, data or error. Purchases and restores go through
 * AdaptyManager. A premium result is written to AppDataStore in viewModelScope, and the caller's
 * callback runs right away without waiting for that write.
 */
package com.ixlador.app.pages.onboarding.multipage.viewmodel

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import kotlinx.coroutines.launch
import app.db.AppDataStore
import analytics.EventLogger
import app.paywall.PaywallIdMapper
import billing.AdaptyManager

class OnboardingViewModel(
    application: Application,
    private val eventLogger: EventLogger,
    private val adaptyManager: AdaptyManager,
    private val appDataStore: AppDataStore
) : AndroidViewModel(application) {

    private val location = "onboarding"
    /**
     * This must stay declared above onboardingData. That initializer calls aspectRatio, which
     * reads this field, and Kotlin initializes properties in declaration order.
     */
    private val context: Application = getApplication()
    val onboardingData: MutableState<List<OnboardingData>> = mutableStateOf(loadOnboardingData())

    /**
     * Starts in the loading state, so the paywall shows as loading even before loadProducts is
     * first called.
     */
    private val _products =
        mutableStateOf(UIState<PaywallUIData>(isLoading = true))

    val products: MutableState<UIState<PaywallUIData>> = _products

    fun aspectRatio(): Float {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        // Height divided by width in raw pixels. For example, 2400 / 1080 ≈ 2.22, while in
        // landscape the ratio drops below 1.
        return screenHeight.toFloat() / screenWidth
    }

    fun logEvent(screenType: OnboardingScreenType) {
        // Each onboarding page maps to one analytics event, and the paywall event also carries
        // location and paywall type. Any other screen type logs nothing.
        when (screenType) {
            OnboardingScreenType.STATS -> eventLogger.logEvent("onboarding_first_page_seen")
            OnboardingScreenType.ANALYZE -> eventLogger.logEvent("onboarding_second_page_seen")
            OnboardingScreenType.SHARE -> eventLogger.logEvent("onboarding_third_page_seen")
            OnboardingScreenType.RATE -> eventLogger.logEvent("onboarding_rate_page_seen")
            OnboardingScreenType.PAYWALL -> eventLogger.logEvent(
                eventName = "paywall_seen",
                eventParams = mapOf(
                    "location" to "onb",
                    "paywall_type" to "paywall_onboarding"
                )
            )

            else -> Unit
        }
    }

    fun restore(isPremium: (Boolean) -> Unit, onError: (AdaptyError) -> Unit) {
        adaptyManager.restore(
            { premium ->
                if (premium) {
                    // The premium flag is saved inside a coroutine, so isPremium below can run
                    // before the write finishes. A false result leaves stored state untouched.
                    viewModelScope.launch {
                        appDataStore.setUserPremium(true)
                    }
                }
                isPremium(premium)
            },
            onError
        )
    }

    fun purchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        onSuccess: () -> Unit,
        onError: (AdaptyError) -> Unit
    ) {
        adaptyManager.purchase(
            activity,
            product,
            {
                // As in restore, the store write is only launched, and onSuccess runs immediately
                // afterwards rather than once the write completes.
                viewModelScope.launch {
                    appDataStore.setUserPremium(true)
                }
                onSuccess()
            },
            onError
        )
    }

    private fun loadOnboardingData(): List<OnboardingData> {
        val data = mutableListOf<OnboardingData>()
        // Measured once, during construction. For example, 2400 / 1080 ≈ 2.22 is at least 2.1 and
        // picks the tall set, while 1920 / 1080 ≈ 1.78 picks the standard set. onboardingData is
        // built only in its initializer, so later rotation does not swap the animations.
        val aspectRatio = aspectRatio()
        val onboarding1: Int
        val onboarding2: Int
        val onboarding3: Int
        // Taller screens get dedicated animations
        if (aspectRatio >= 2.1f) {
            onboarding1 = R.raw.onboarding1_tall
            onboarding2 = R.raw.onboarding2_tall
            onboarding3 = R.raw.onboarding3_tall
        } else {
            onboarding1 = R.raw.onboarding1
            onboarding2 = R.raw.onboarding2
            onboarding3 = R.raw.onboarding3
        }
        // Insertion order is the page order: STATS, ANALYZE, SHARE with their videos, then RATE
        // and PAYWALL with their images.
        data.add(
            OnboardingData(
                type = OnboardingScreenType.STATS,
                imageResID = onboarding1,
                titleResID = R.string.onboarding_title_one_onboarding,
                subtitleResID = R.string.onboarding_subtitle_one
            )
        )
        // Reuses the first page's subtitle string with a different title.
        data.add(
            OnboardingData(
                type = OnboardingScreenType.ANALYZE,
                imageResID = onboarding2,
                titleResID = R.string.onboarding_title_one,
                subtitleResID = R.string.onboarding_subtitle_one
            )
        )
        data.add(
            OnboardingData(
                type = OnboardingScreenType.SHARE,
                imageResID = onboarding3,
                titleResID = R.string.onboarding_title_two,
                subtitleResID = R.string.onboarding_subtitle_two
            )
        )
        data.add(
            OnboardingData(
                type = OnboardingScreenType.RATE,
                imageResID = R.drawable.onboarding_image_three,
                titleResID = R.string.onboarding_title_three,
                subtitleResID = R.string.onboarding_subtitle_three
            )
        )
        // The paywall page's subtitle is the plan's price, not a resource
        data.add(OnboardingData(OnboardingScreenType.PAYWALL, R.drawable.onboarding_image_four, R.string.onboarding_title_four, 0))
        return data
    }

    fun loadProducts() {
        // Resetting to loading first means a retry after an error clears the old message before
        // the fetch result replaces it.
        _products.value =
            UIState(isLoading = true)

        // The paywall id is mapped from this view model's fixed location. Each callback replaces
        // the whole state, so data and error never appear together, and an error without a message
        // becomes an empty string.
        adaptyManager.fetchPaywallProducts(
            PaywallIdMapper.map(location), false,
            onSuccess = { paywallUIData ->
                _products.value =
                    UIState(data = paywallUIData)
            },
            onError = { error ->
                _products.value =
                    UIState(
                        error = error.message.orEmpty()
                    )
            }
        )
    }
}
