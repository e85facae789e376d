/*
 * Checks the billing manager against the Adapty SDK. Each test activates the SDK, then drives
 * restore, purchase and the premium check through the manager's success and error callbacks. The
 * results are read back right after each call, so the tests depend on those callbacks running
 * before the call returns. After each test the store goes back to Adapty.UnpaidStore and the
 * profile's access levels are emptied. This keeps a selling store or a premium level set by one
 * test from reaching the next.
 */
package billing

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptyManagerTest {
    private val manager = AdaptyManager()

    @Before
    fun activate() = Adapty.activate(ApplicationProvider.getApplicationContext(), AdaptyConfig.Builder("test").build())

    @After
    fun unpaid() {
        Adapty.store = Adapty.UnpaidStore
        Adapty.profile = Adapty.profile.copy(accessLevels = emptyMap())
    }

    private fun plans(): PaywallUIData {
        var data: PaywallUIData? = null
        // The error callback rethrows, so a failed fetch fails the test, and data!! throws if the
        // success callback has not run by the time fetch returns.
        manager.fetchPaywallProducts("gps_default", false, { data = it }, { throw it })
        return data!!
    }

    @Test
    fun aPaywallOffersTheWeeklyAndTheYearlyPlan() {
        val plans = plans()
        assertEquals("com.ixlador.app.weeklyfree", plans.firstProduct?.vendorProductId)
        assertEquals("com.ixlador.app.yearly", plans.secondProduct?.vendorProductId)
    }

    @Test
    fun premiumFollowsThePremiumAccessLevel() {
        var restored: Boolean? = null
        manager.restore({ restored = it }, { throw it })
        // No premium access level is set yet, so restore reports false.
        assertEquals(false, restored)

        // A store that sells, set up here in the test alone.
        Adapty.store = object : Adapty.Store {
            // Every purchase succeeds and returns the profile with a "premium" access level set
            // active, which checkPremiumStatus is then expected to report.
            override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) = AdaptyResult.Success(
                AdaptyPurchaseResult.Success(
                    profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true))),
                    AdaptyPurchaseResult.Purchase(product.vendorProductId)
                )
            )

            override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
        }
        var bought = false
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        manager.purchase(activity, plans().secondProduct!!, { bought = true }, { throw it })
        var premium: Boolean? = null
        manager.checkPremiumStatus { premium = it }

        assertEquals(true, bought)
        assertEquals(true, premium)
        // The manager's adaptyId must equal the SDK profile's id.
        assertEquals(Adapty.profile.profileId, manager.adaptyId)
    }
}
