/*
 * Runs the onboarding slider screen. At construction it builds the slide list once, using video
 * variants chosen from the screen's height-to-width ratio. It logs an analytics event for each
 * page type and loads paywall products into Compose state that the UI watches. Purchase and
 * restore calls go through AdaptyManager. On success they save the premium flag in a coroutine on
 * viewModelScope, and the caller's callback runs without waiting for that write. Products stay in
 * the loading state until getProducts is called.
 */
package com.ixlador.app.pages.onboarding.slider.viewmodel

import analytics.EventLogger
import app.paywall.PaywallIdMapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import billing.AdaptyManager
import app.db.AppDataStore

import android.app.Activity
import android.app.Application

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

class OnboardingSliderViewModel(
    application: Application,
    private val eventLogger: EventLogger,
    private val adaptyManager: AdaptyManager,
    internal val appDataStore: AppDataStore
) : AndroidViewModel(application) {
    private val location = "onboarding"
    private val context = getApplication<Application>()

    /**
     * This must stay below context: buildOnboardingData reads context through aspectRatio, and
     * properties initialise in declaration order.
     */
    val onboardingData = mutableStateOf(
        buildOnboardingData()
    )

    private val _products =
        mutableStateOf(UIState<PaywallUIData>(isLoading = true))
    val products: MutableState<UIState<PaywallUIData>> = _products


    /**
     * Returns height divided by width. For example, 2400 / 1080 ≈ 2.22, while 1920 / 1080 ≈ 1.78.
     */
    fun aspectRatio(): Float {
        val widthPixels = context.resources.displayMetrics.widthPixels
        val heightPixels = context.resources.displayMetrics.heightPixels
        return heightPixels.toFloat() / widthPixels
    }

    /**
     * Only these five page types send an event, and other types are ignored. PAYWALL is the only
     * one sent with extra parameters.
     */
    fun logEvent(screenType: OnboardingScreenType) {
        when(screenType) {
            OnboardingScreenType.STATS -> eventLogger.logEvent("onboarding_first_page_seen")
            OnboardingScreenType.ANALYZE -> eventLogger.logEvent("onboarding_second_page_seen")
            OnboardingScreenType.SHARE -> eventLogger.logEvent("onboarding_third_page_seen")
            OnboardingScreenType.RATE -> eventLogger.logEvent("onboarding_rate_page_seen")
            OnboardingScreenType.PAYWALL ->  eventLogger.logEvent(
                "paywall_seen",
                mapOf(
                    "location" to "onb",
                    "paywall_type" to "paywall_onboarding"
                )
            )
            else -> {}
        }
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
                // The premium write runs asynchronously, so onSuccess can fire before the flag is
                // stored.
                viewModelScope.launch {
                    appDataStore.setUserPremium(true)
                }
                onSuccess()
            },
            onError
        )
    }

    fun restore(
        isPremium: (Boolean) -> Unit,
        onError: (AdaptyError) -> Unit
    ) {
        adaptyManager.restore(
            {
                // The flag is only saved when restore reports premium. A false result is still
                // passed to the caller.
                if (it) {
                    viewModelScope.launch {
                        appDataStore.setUserPremium(true)
                    }
                }
                isPremium(it)
            },
            onError
        )

    }

    /**
     * A ratio of 2.22 reaches the 2.1 threshold and picks the tall clips, while 1.78 does not.
     */
    private fun buildOnboardingData(): List<OnboardingData> {
        // Tall screens get the tall video variants
        val isTall = aspectRatio() >= 2.1f

        val onb1 = if (isTall) R.raw.onboarding1_tall else R.raw.onboarding1
        val onb2 = if (isTall) R.raw.onboarding2_tall else R.raw.onboarding2
        val onb3 = if (isTall) R.raw.onboarding3_tall else R.raw.onboarding3

        // Builds three pages in swipe order: STATS, ANALYZE and SHARE. RATE and PAYWALL pages are
        // not created here.
        return mutableListOf<OnboardingData>().apply {
            add(
                OnboardingData(
                    type = OnboardingScreenType.STATS,
                    imageResID = onb1,
                    titleResID = R.string.onboarding_title_one_onboarding,
                    subtitleResID = R.string.onboarding_subtitle_one
                )
            )

            add(
                OnboardingData(
                    type = OnboardingScreenType.ANALYZE,
                    imageResID = onb2,
                    titleResID = R.string.onboarding_title_one,
                    subtitleResID = R.string.onboarding_subtitle_one
                )
            )

            add(
                OnboardingData(
                    type = OnboardingScreenType.SHARE,
                    imageResID = onb3,
                    titleResID = R.string.onboarding_title_two,
                    subtitleResID = R.string.onboarding_subtitle_two
                )
            )
        }
    }

   fun getProducts() {
       // Resetting to loading before each fetch clears any earlier data or error while the new
       // request runs.
       _products.value = UIState(isLoading = true)
        val placementId = PaywallIdMapper.map(location)
        adaptyManager.fetchPaywallProducts(placementId, false, {
            _products.value = UIState(data = it)
        }, {
            // A null error message becomes an empty string, so error state is set either way.
            _products.value = UIState(error = it.message ?: "")
        })
    }
}
