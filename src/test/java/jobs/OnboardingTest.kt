package jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.ixlador.app.pages.analyze.view.AnalyzeActivity
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.splash.RoutingActivity
import com.ixlador.app.pages.story.view.StoryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The onboarding pages, their paywall, and its end, from a fresh install on to a filled main screen. */
class OnboardingTest : JobTest() {
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Taps the first control on the screen: the arrow on a page, the close button over the paywall. */
    private fun tapFirstControl() = compose.onAllNodes(hasClickAction()).onFirst().performClick()

    private fun onboarding(): OnboardingActivity {
        open<RoutingActivity>(launcher)
        return follow()
    }

    @Test
    fun aFreshInstallGoesThroughOnboardingLoginAndTheAnalysisToAFilledMainScreen() {
        onboarding()
        see("Welcome")
        tapFirstControl()
        see("Know your music")
        until { shown("Go premium").also { if (!it) tapFirstControl() } }
        // Closing the onboarding's paywall ends it: the splash routes a listener who has not paid
        // to the paywall, whose close leads to the login.
        tapFirstControl()
        follow<RoutingActivity>()
        val paywall = follow<PaywallUi>()
        tapButton(paywall, "Close")
        follow<LoginActivity>()
        tap("Continue with Spotify")
        follow<AnalyzeActivity>()
        see("Analyzing your music")
        follow<StoryActivity>()
        see("Unlock your full story")
        tapCorner()
        follow<MainActivity>()
        see("#1 Coastline Circuit")
    }

    @Test
    fun closingTheSliderOnboardingMarksItDoneAndOpensMain() {
        open<OnboardingSliderActivity>()
        see("Continue")
        see("$4.99")
        // The page dots lie in one row, 8dp high, between the 16dp gaps under the title and above the price.
        val gap = bounds("$4.99").top - bounds("Welcome").bottom
        assertEquals(40 * app.resources.displayMetrics.density, gap, 1f)
        tapFirstControl()

        assertEquals(MainActivity::class.java.name, started().component!!.className)
        runBlocking { assertTrue(store.onboardingDoneFlow.first()) }
    }
}
