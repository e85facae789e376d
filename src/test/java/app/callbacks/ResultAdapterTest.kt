/*
 * Checks that fetching each paywall placement ahead fills PaywallCache. The default placement
 * lands in the plain slots and the special offer in the special ones, each with products and a
 * view config bound to that same paywall object. Adapty is activated first. Then each placement's
 * paywall result feeds a products request whose callback is a ResultAdapter.
 */
package app.callbacks

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import utils.PaywallCache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultAdapterTest {
    @Test
    fun aPaywallFetchedAheadIsCachedWholeUnderItsType() {
        // Activation has to happen before any getPaywall call is made.
        Adapty.activate(ApplicationProvider.getApplicationContext(), AdaptyConfig.Builder("test").build())
        for (type in listOf("gps_default", "gps_special_offer")) {
            Adapty.getPaywall(type) { result ->
                val paywall = (result as AdaptyResult.Success).value
                // The paywall and its placement type go to ResultAdapter, which the asserts below
                // expect to file the paywall, its products and its view config under that type.
                Adapty.getPaywallProducts(paywall, ResultAdapter(2, type, paywall))
            }
        }

        with(PaywallCache) {
            assertEquals("gps_default", paywall!!.placementId)
            assertEquals("gps_special_offer", specialPaywall!!.placementId)
            assertTrue(products!!.isNotEmpty() && specialProducts!!.isNotEmpty())
            // assertSame requires the view config to hold the very paywall object that was cached,
            // not an equal one.
            assertSame(paywall, viewConfig!!.paywall)
            assertSame(specialPaywall, specialViewConfig!!.paywall)
        }
    }
}
