package jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity
import com.ixlador.app.pages.splash.RoutingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 4: the onboarding pages, their paywall, and its end. */
class OnboardingTest : JobTest() {
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Taps the first control on the screen: the arrow on a page, the close button over the paywall. */
    private fun tapFirstControl() = compose.onAllNodes(hasClickAction()).onFirst().performClick()

    private fun onboarding(): OnboardingActivity {
        open<RoutingActivity>(launcher)
        return follow()
    }

    @Test
    fun thePagesLeadToThePaywallWhoseCloseMarksTheOnboardingDone() {
        onboarding()
        for (title in listOf("Welcome", "Know your music", "Your recaps", "Enjoying the app?")) {
            see(title)
            tapFirstControl()
        }
        see("Go premium")
        see("$4.99")
        tapFirstControl()

        assertEquals(RoutingActivity::class.java.name, started().component!!.className)
        runBlocking { assertTrue(store.adsEnabledFlow.first()) }
    }

    @Test
    fun aPurchaseOnTheOnboardingPaywallMakesThePremiumListenerSignIn() {
        Adapty.store = object : Adapty.Store {
            override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) = AdaptyResult.Success(
                AdaptyPurchaseResult.Success(
                    profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true))),
                    AdaptyPurchaseResult.Purchase(product.vendorProductId),
                )
            )

            override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
        }
        onboarding()
        repeat(4) { tapFirstControl(); compose.waitForIdle() }
        tap("Continue")

        open<RoutingActivity>(started())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        runBlocking { assertTrue(store.syncEnabledFlow.first()) }
    }

    @Test
    fun closingTheSliderOnboardingMarksItDoneAndOpensMain() {
        open<OnboardingSliderActivity>()
        see("Continue")
        see("$4.99")
        tapFirstControl()

        assertEquals(MainActivity::class.java.name, started().component!!.className)
        runBlocking { assertTrue(store.adsEnabledFlow.first()) }
    }
}
