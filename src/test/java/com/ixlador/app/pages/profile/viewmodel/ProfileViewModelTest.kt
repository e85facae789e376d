/*
 * Tests ProfileViewModel against the local backend with a real anonymous login, covering profile
 * loading, logout and account deletion. Before each test, logIn starts the backend, clears the
 * store, marks AuthStateHolder authenticated, saves a fresh login token and sets the logged-in
 * flag. Each test therefore begins as a signed-in listener. The model loads into state values
 * asynchronously, so every test polls them with waitFor before asserting.
 */
package com.ixlador.app.pages.profile.viewmodel

import analytics.EventLogger
import analytics.MixpanelApi
import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.network.ApiConnector
import app.network.AuthState
import app.network.AuthStateHolder
import app.network.GetMe
import app.network.LoginAnonymouslyJob
import app.network.NetworkModule
import app.network.Resource
import app.network.SpotifyRepository
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())
    private val model = ProfileViewModel(
        repository, store, EventLogger(MixpanelApi(MixpanelAPI.getInstance(context, "test", false)))
    )

    @Before
    fun logIn(): Unit = runBlocking {
        Backend.start()
        store.clear()
        // AuthStateHolder is a shared object, so its state is set to AUTHENTICATED here for every
        // test.
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
        val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
        // The cast fails setup outright if the anonymous login did not return Success; the token
        // is then written straight into the DataStore.
        store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
        store.setLoggedIn(true)
    }

    /**
     * Checks every 20 ms for up to 10 seconds, then asserts the condition once more, so a timeout
     * fails the test instead of letting it go on with missing data.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(done())
    }

    @Test
    fun profileShowsTheListenerTheirArtistsAndTheirLikedSongs() {
        model.getProfile()
        // getProfile fills three separate states, and the test waits until all three hold data.
        waitFor { model.me.value.data != null && model.followedArtists.value.data != null && model.savedTracks.value.data != null }

        // The expected display name comes from a direct GetMe call through the same repository,
        // not from fixed text.
        val me = runBlocking { (repository.apiConnector.callService(GetMe(repository)).last() as Resource.Success).data }
        assertEquals(me.displayName, model.me.value.data!!.displayName)
        assertTrue(model.followedArtists.value.data!!.isNotEmpty())
        assertTrue(model.savedTracks.value.data!!.all { it.name.isNotEmpty() })
    }

    @Test
    fun logoutEndsTheSessionAndClearsTheStore() = runBlocking {
        // The token held before logout is kept to show afterwards that the backend no longer
        // accepts it.
        val token = store.authTokenFlow.first()
        model.logout()
        waitFor { model.logout.value.data == true }

        // Logout leaves the token as an empty string and the logged-in flag false.
        assertEquals("", store.authTokenFlow.first())
        assertEquals(false, store.loggedInFlow.first())
        // The token the app held is no longer accepted.
        store.context.dataStore.edit(SetAuthTokenEdit(token))
        assertTrue(repository.apiConnector.callService(GetMe(repository)).last() is Resource.Error)
    }

    @Test
    fun deletingTheAccountSignsOutAndClearsTheStore() = runBlocking {
        // A Firebase user has to exist before deleteUser, so its removal can be checked.
        FirebaseAuth.getInstance().signInAnonymously()
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        model.deleteUser()
        waitFor { model.deleteUser.value.data == true }

        // After deletion no Firebase user remains, and the store is cleared as it is for logout.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals("", store.authTokenFlow.first())
        assertEquals(false, store.loggedInFlow.first())
    }
}
