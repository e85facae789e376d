/*
 * Tests RecapViewModel's writes to AppDataStore and the purchase and restore calls on its paywall
 * through Adapty. Each test clears the store and activates Adapty with a profile holding no access
 * levels. The After step resets Adapty.store to UnpaidStore. The view model's work runs on the
 * main looper, so the helpers idle that looper while polling DataStore flows. model() builds a
 * fresh view model per test with empty saved state.
 */
package com.ixlador.app.pages.recap.weekly.viewmodel

import analytics.EventLogger
import analytics.MixpanelApi
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.recap.RecapPeriod
import billing.AdaptyManager
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecapViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)

    @Before
    fun start() = runBlocking {
        store.clear()
        Adapty.activate(context, AdaptyConfig.Builder("test").build())
        // A profile without premium, whatever an earlier test bought.
        Adapty.profile = Adapty.profile.copy(accessLevels = emptyMap())
    }

    @After
    fun unpaid() {
        Adapty.store = Adapty.UnpaidStore
    }

    // The view model's launches, and the DataStore edits they start, run on the main looper.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Rereads the flow's first value, idling the looper and waiting 20 ms between reads, until it
     * is true. withTimeout throws after 5000 ms, so a flag that never flips fails the test.
     */
    private suspend fun awaitTrue(flag: Flow<Boolean>) = withTimeout(5000) {
        while (!flag.first()) {
            idle()
            delay(20)
        }
    }

    /**
     * Each call builds a new view model with an empty SavedStateHandle and a new AdaptyManager.
     */
    private fun model() = RecapViewModel(
        store, SavedStateHandle(), EventLogger(MixpanelApi(MixpanelAPI.getInstance(context, "test", false))), AdaptyManager()
    )

    @Test
    fun eachRecapMarksTheSeenFlagHomeReadsForIt() = runBlocking {
        val model = model()
        // The write is asynchronous, so each flag is awaited before checking that the next
        // period's flag is still false.
        model.setRecapSeen(RecapPeriod.WEEKLY)
        awaitTrue(store.weeklyRecapSeenFlow)
        assertFalse(store.monthlyRecapSeenFlow.first())
        model.setRecapSeen(RecapPeriod.MONTHLY)
        awaitTrue(store.monthlyRecapSeenFlow)
        assertFalse(store.yearlyRecapSeenFlow.first())
        model.setRecapSeen(RecapPeriod.YEARLY)
        awaitTrue(store.yearlyRecapSeenFlow)
        // Marking the yearly recap seen does not turn on syncEnabled.
        assertFalse(store.syncEnabledFlow.first())
    }

    @Test
    fun theLineupPaywallBuysOnlyFromAPayingStoreAndRestoreNeedsPremium() = runBlocking {
        val model = model()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Products are read straight after construction, so the view model must load them when it
        // is created.
        val product = model.products.value.data!!.firstProduct!!
        var failed = false
        // Under UnpaidStore the purchase must reach the error callback; the success callback
        // throws to fail the test.
        model.purchase(activity, product, { throw AssertionError("bought from the unpaid store") }, { failed = true })
        var restored: Boolean? = null
        model.restore({ restored = it }, { throw it })
        // One idle runs whatever the purchase and restore calls posted to the main looper before
        // the flags are checked.
        idle()
        assertTrue(failed)
        assertEquals(false, restored)
        assertFalse(store.syncEnabledFlow.first())

        // A store that sells, set up here in the test alone.
        Adapty.store = object : Adapty.Store {
            override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) = AdaptyResult.Success(
                AdaptyPurchaseResult.Success(
                    profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true))),
                    AdaptyPurchaseResult.Purchase(product.vendorProductId)
                )
            )

            override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
        }
        var bought = false
        // The same product is bought again, now from the selling store; any error is rethrown to
        // fail the test.
        model.purchase(activity, product, { bought = true }, { throw it })
        idle()
        assertTrue(bought)
        // Buying turns on syncEnabled through an asynchronous DataStore edit, so it is awaited.
        awaitTrue(store.syncEnabledFlow)
    }
}
