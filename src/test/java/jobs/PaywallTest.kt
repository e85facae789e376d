package jobs

import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.paywall.splashpaywall.view.PaywallSplashActivity
import com.ixlador.app.pages.paywall.story.view.WeldaVoActivity
import com.ixlador.app.pages.paywall.twoproduct.view.PaywallActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import utils.PaywallCache

/**
 * The paywalls. The builder paywall is opened by the gates and banners; nothing in the app
 * starts the two-plan, the splash and the story paywall activities, so those start directly.
 */
class PaywallTest : JobTest() {
    private fun premium() = runBlocking { store.syncEnabledFlow.first() }

    /**
     * Opens Top and waits for both of its lists: its time filter takes no tap while the songs or
     * the artists still load, and the genres show once the artists have.
     */
    private fun top() {
        tap("Top")
        see("Coastline Circuit")
        tap("Genres")
        see("Synthwave")
        tap("Songs")
    }

    @Test
    fun theLifetimeGatesPaywallClosesBackSellsOnlyFromAPayingStoreAndThenOpensTheGate() {
        loggedIn()
        open<MainActivity>()
        top()
        tap("Lifetime")
        // Opened over the main screen: its close finishes it, back to the list. Not fetched ahead
        // (no splash ran here), the paywall loads, and its loading dialog goes once it shows.
        PaywallCache.viewConfig = null
        val closed = open<PaywallUi>(started())
        tapButton(closed, "Close")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        until { closed.isFinishing }

        tap("Lifetime")
        val paywall = open<PaywallUi>(started())
        tapButton(paywall, "$4.99")
        until { ShadowToast.getTextOfLatestToast() == "something went wrong" }
        payingStore()
        tapButton(paywall, "$4.99")
        follow<MainActivity>()
        until { premium() }
        // The main screen's second launch offers the rate banner first.
        tapIcon("Cancel")
        top()
        tap("Lifetime")
        see("Lantern in the Fog")
    }

    @Test
    fun theTwoPlanPaywallSellsOnlyFromAPayingStore() {
        loggedIn()
        val paywall = open<PaywallActivity>("location" to "home_show_more")
        see("$4.99")
        tap("Continue")
        until { ShadowToast.getTextOfLatestToast() == app.getString(com.ixlador.app.R.string.problem_occurred) }

        payingStore()
        tap("Continue")
        until { paywall.isFinishing && premium() }
    }

    @Test
    fun theSplashPaywallClosesIntoTheSliderOnboarding() {
        open<PaywallSplashActivity>("location" to "splash")
        see("Go premium")
        tapCorner(end = false)
        assertEquals(OnboardingSliderActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theStoryPaywallSellsPremiumAndCloses() {
        loggedIn()
        val paywall = open<WeldaVoActivity>("location" to "story_alltime")
        see("Unlock your full story")
        payingStore()
        tap("Continue")
        until { paywall.isFinishing && premium() }
    }
}
