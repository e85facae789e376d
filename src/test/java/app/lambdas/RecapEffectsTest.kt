/*
 * Runs the recap's effect lambdas, RecapSeenEffect and RecapStoryLogEffect, directly against a
 * real RecapViewModel backed by a cleared AppDataStore. The tests check when a recap is marked
 * seen and when the paywall dialog opens. Each effect is cast to a suspend block and run to
 * completion. The main looper is then drained so that work the view model launches there has also
 * finished before the asserts. Compose mutable state values are passed as the effects' inputs, so
 * a test can change a value and run the effect again.
 */
package app.lambdas

import analytics.EventLogger
import analytics.MixpanelApi
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.recap.RecapData
import app.recap.RecapPage
import app.recap.RecapPeriod
import billing.AdaptyManager
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The recap's LaunchedEffect blocks, run as RecapPaywall runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecapEffectsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private lateinit var model: RecapViewModel

    @Before
    fun start() = runBlocking {
        store.clear()
        Adapty.activate(context, AdaptyConfig.Builder("test").build())
        model = RecapViewModel(
            store, SavedStateHandle(), EventLogger(MixpanelApi(MixpanelAPI.getInstance(context, "test", false))), AdaptyManager()
        )
    }

    /**
     * Builds a weekly recap with empty lists and the pages WELCOME, TOP_ARTISTS and MY_LINEUP at
     * indices 0, 1 and 2; only isFirstTime and isDataAvailable vary.
     */
    private fun recap(isFirstTime: Boolean, isDataAvailable: Boolean) = RecapData(
        RecapPeriod.WEEKLY, emptyList(), emptyList(), emptyList(), emptyList(), isFirstTime,
        listOf(RecapPage.WELCOME, RecapPage.TOP_ARTISTS, RecapPage.MY_LINEUP), isDataAvailable
    )

    @Suppress("UNCHECKED_CAST")
    private fun run(effect: Any) {
        runBlocking { (effect as suspend CoroutineScope.() -> Unit)(this) }
        // The view model's own launches run on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlyAFirstViewingWithDataMarksTheRecapSeen() = runBlocking {
        // A first viewing without data, then a repeat viewing with data: neither one may mark the
        // weekly recap as seen.
        val recap = mutableStateOf<RecapData?>(recap(isFirstTime = true, isDataAvailable = false))
        run(RecapSeenEffect(recap, model, null))
        recap.value = recap(isFirstTime = false, isDataAvailable = true)
        run(RecapSeenEffect(recap, model, null))
        // The pause gives any late write time to land before the test checks that none happened.
        delay(500)
        assertFalse(store.weeklyRecapSeenFlow.first())
        // After these runs, the event location is expected to read recap_story_weekly.
        assertEquals("recap_story_weekly", model.locationForEvent.value)

        recap.value = recap(isFirstTime = true, isDataAvailable = true)
        run(RecapSeenEffect(recap, model, null))
        // Only a first viewing with data marks the recap seen. The write can finish later, so the
        // loop drains the looper and polls every 20 ms until the flag is true, and fails after 5
        // seconds.
        withTimeout(5000) {
            while (!store.weeklyRecapSeenFlow.first()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
        }
    }

    @Test
    fun aFreeUserMeetsThePaywallOnTheLineupPageAndClosingItResumes() {
        val recap = mutableStateOf<RecapData?>(recap(isFirstTime = false, isDataAvailable = true))
        val pager = mutableIntStateOf(1)
        val premium = mutableStateOf(false)
        // At pager index 1, which is TOP_ARTISTS, a free user sees no paywall.
        run(RecapStoryLogEffect(model, recap, pager, premium, model.timeIntervalForEvent, null))
        assertFalse(model.isPaywallDialogVisible.value)

        // Index 2 is MY_LINEUP; with premium set to true, the paywall must stay closed.
        pager.intValue = 2
        premium.value = true
        run(RecapStoryLogEffect(model, recap, pager, premium, model.timeIntervalForEvent, null))
        assertFalse(model.isPaywallDialogVisible.value)

        premium.value = false
        // On the same page as a free user, the dialog opens and the story pauses.
        run(RecapStoryLogEffect(model, recap, pager, premium, model.timeIntervalForEvent, null))
        assertTrue(model.isPaywallDialogVisible.value)
        assertTrue(model.isStoryPaused.value)
        // Closing the dialog through the view model must also resume the story.
        model.setPaywallDialogVisible(false)
        assertFalse(model.isStoryPaused.value)
    }
}
