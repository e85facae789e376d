/*
 * Tests the two-product paywall view model against the local backend and Adapty. Each test loads
 * products first, then calls purchase or restore, which report through their success and error
 * callbacks. Whether premium was granted is read back from the store's syncEnabled flag. Each test
 * starts from a cleared AppDataStore and a profile with no access levels. The After step resets
 * Adapty.store to UnpaidStore, so a selling store set in one test never reaches the next. The
 * carousel test logs in anonymously first, so the top-artists request carries a token.
 */
package com.ixlador.app.pages.paywall.twoproduct.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.network.ApiConnector
import app.network.LoginAnonymouslyJob
import app.network.NetworkModule
import app.network.Resource
import app.network.SpotifyRepository
import backend.Backend
import billing.AdaptyManager
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())
    /**
     * The saved state carries the "location" argument the view model reads, here "home_show_more".
     */
    private val viewModel = PaywallViewModel(SavedStateHandle(mapOf("location" to "home_show_more")), AdaptyManager(), store, repository)
    /**
     * The activity is created without being started and serves only as the argument purchase
     * takes.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Before
    fun start() = runBlocking {
        // The backend has to be running before any request goes out through repository.
        Backend.start()
        store.clear()
        // Adapty is activated before the next line reads and replaces its profile.
        Adapty.activate(context, AdaptyConfig.Builder("test").build())
        // The stand-in's profile lives as long as the process: start with no subscription
        Adapty.profile = Adapty.profile.copy(accessLevels = emptyMap())
    }

    @After
    fun unpaid() {
        // Adapty.store outlives each test instance, so a selling store installed by a test is put
        // back to UnpaidStore here.
        Adapty.store = Adapty.UnpaidStore
    }

    /**
     * Polls up to 500 rounds; each round drains the main looper so posted work runs, then returns
     * the first non-null value. With 10 ms sleeps this allows about 5 seconds before failing with
     * "no answer". Callers waiting on a Boolean turn false into null with takeIf.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * Blocks for the first value of syncEnabledFlow, the flag a premium purchase turns on.
     */
    private fun premium() = runBlocking { store.syncEnabledFlow.first() }

    @Test
    fun theUnpaidStoreSellsNothingAndRestoresNoPremium() {
        // Products are read right after getProducts with no waiting, so under UnpaidStore
        // getProducts must have filled products before it returns.
        viewModel.getProducts()
        val plan = viewModel.products.value.data!!.firstProduct!!
        var error: AdaptyError? = null
        // The success callback fails the test; the error callback keeps the AdaptyError so it can
        // be asserted non-null.
        viewModel.purchase(activity, plan, { fail("an unpaid store sold") }, { error = it })
        var restored: Boolean? = null
        // The restore result false means no premium was restored; the failure callback fails the
        // test.
        viewModel.restore({ restored = it }, { fail("restore failed") })

        assertNotNull(error)
        assertEquals(false, restored)
        assertFalse(premium())
    }

    @Test
    fun aPaidPurchaseStoresPremium() {
        // A store that sells, set up here in the test alone.
        Adapty.store = object : Adapty.Store {
            // The purchase answers with the same profile plus a "premium" access level built as
            // AccessLevel(true).
            override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) = AdaptyResult.Success(
                AdaptyPurchaseResult.Success(
                    profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true))),
                    AdaptyPurchaseResult.Purchase(product.vendorProductId)
                )
            )

            // Restore returns the profile unchanged.
            override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
        }
        viewModel.getProducts()
        var bought = false
        // bought is asserted with no waiting, so the success callback must run before purchase
        // returns.
        viewModel.purchase(activity, viewModel.products.value.data!!.secondProduct!!, { bought = true }, { fail("the purchase failed") })

        assertTrue(bought)
        // The premium flag comes from a DataStore edit that finishes later, so it is polled;
        // takeIf maps false to null so await keeps trying.
        await { premium().takeIf { it } }
    }

    @Test
    fun theCarouselRowsHoldTheListenersArtistsEachInItsOwnOrder() {
        runBlocking {
            // The anonymous login's token is stored so the top-artists request is authorised.
            val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
            store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
        }
        viewModel.getTopArtists()
        val rows = await { viewModel.topArtists.value.data }.run {
            listOf(line1ArtistImages, line2ArtistImages, line3ArtistImages, line4ArtistImages)
        }

        assertTrue(rows[0].size >= 5)
        // Every row holds the same artists (compared as sorted lists), while the set of the four
        // lists having more than one member shows the rows are not all in the same order.
        rows.forEach { assertEquals(rows[0].sorted(), it.sorted()) }
        assertTrue(rows.toSet().size > 1)
    }
}
