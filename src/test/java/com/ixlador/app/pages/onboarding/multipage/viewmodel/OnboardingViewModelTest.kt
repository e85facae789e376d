/*
 * Checks the onboarding pages and the next-arrow handler. The model must list five page types in a
 * fixed order: the first three use raw resources and the last two use drawables.
 * OnboardingNextClick moves a shared page index forward until the last page. One more click there
 * calls its end callback instead of moving.
 */
package com.ixlador.app.pages.onboarding.multipage.viewmodel

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.test.core.app.ApplicationProvider
import analytics.EventLogger
import analytics.MixpanelApi
import app.db.AppDataStore
import billing.AdaptyManager
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType.ANALYZE
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType.PAYWALL
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType.RATE
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType.SHARE
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType.STATS
import com.mixpanel.android.mpmetrics.MixpanelAPI
import handlers.OnboardingNextClick
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val viewModel = OnboardingViewModel(
        context, EventLogger(MixpanelApi(MixpanelAPI.getInstance(context, "test", false))), AdaptyManager(), AppDataStore(context),
    )

    @Test
    fun theVideoPagesLeadToTheRateAndPaywallPages() {
        val pages = viewModel.onboardingData.value
        assertEquals(listOf(STATS, ANALYZE, SHARE, RATE, PAYWALL), pages.map { it.type })
        // getResourceTypeName gives each image id's resource type, so "raw" versus "drawable"
        // tells which kind of resource backs each page.
        assertEquals(listOf("raw", "raw", "raw", "drawable", "drawable"), pages.map { context.resources.getResourceTypeName(it.imageResID) })
    }

    @Test
    fun theArrowTurnsThePagesThenEndsOnTheLast() {
        val page = mutableIntStateOf(0)
        var ended = 0
        val next = OnboardingNextClick({ ended++ }, page, viewModel.onboardingData, 1)
        repeat(4) { next() }
        // Four clicks move the index from 0 to 4 without ending.
        assertEquals(4 to 0, page.intValue to ended)
        next()
        // The fifth click, on page 4, leaves the index at 4 and calls the end callback once.
        assertEquals(4 to 1, page.intValue to ended)
    }
}
