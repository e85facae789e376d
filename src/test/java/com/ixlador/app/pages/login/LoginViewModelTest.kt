/*
 * Checks the sign-in code exchange. The Spotify auth client is asked for an authorization
 * response, and its code is passed to the login view model. The returned token is saved in the
 * store, and a top-artists request must then succeed. Using the same code a second time must fail.
 * Before each test the backend is started and the store cleared, so no saved token carries over.
 */
package com.ixlador.app.pages.login

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.network.ApiConnector
import app.network.NetworkModule
import app.network.Resource
import app.network.SpotifyRepository
import backend.Backend
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())
    private val viewModel = LoginViewModel(repository)

    @Before
    fun start() = runBlocking {
        Backend.start()
        store.clear()
    }

    /**
     * Idles the main looper up to 500 times, 10 ms apart (about five seconds plus idle time), and
     * returns the first non-null value; return works from inside repeat because repeat is inline.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun aSignInCodeIsExchangedOnceForATokenTheBackendTakes() {
        var page: AuthorizationResponse? = null
        AuthorizationClient.authorize(context, AuthorizationRequest("com.ixlador.app", "com.ixlador.app://login")) { page = it }
        // code!! fails the test if the authorization response carries no code.
        val code = await { page }.code!!

        var token: String? = null
        viewModel.login(code, { token = it }, { fail("the exchange failed") })
        // isLoading is already true when login returns, before any idle, and must be false once
        // the token arrives.
        assertTrue(viewModel.isLoading.value)
        val authToken = await { token }
        assertFalse(viewModel.isLoading.value)
        runBlocking { store.context.dataStore.edit(SetAuthTokenEdit(authToken)) }
        // Succeeds only because the new token was written to the store first.
        assertTrue(runBlocking { repository.getTopArtists(num = 1).last() } is Resource.Success)

        // A code is good for one sign-in only
        var failed = false
        viewModel.login(code, { fail("a spent code was taken") }, { failed = true })
        // takeIf turns false into null, so await keeps waiting until the failure callback has run.
        await { failed.takeIf { it } }
        assertFalse(viewModel.isLoading.value)
    }
}
