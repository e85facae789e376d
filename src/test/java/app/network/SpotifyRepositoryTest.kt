/*
 * Runs SpotifyRepository against the test Backend, which is started before each test with the
 * store cleared and the auth state set to AUTHENTICATED. Tests log in anonymously and save the
 * returned token. They then read results as flows of Resource values that begin with Loading and
 * end with Success or Error. The cases cover top lists per time range, a rejected token ending the
 * session, and a dropped connection that surfaces as an error without logging the user out.
 */
package app.network

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import backend.Backend
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotifyRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())

    @Before
    fun start() = runBlocking {
        Backend.start()
        store.clear()
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
    }

    /**
     * Takes the last value the login call emits and casts it to Success, so any other outcome
     * fails the test with a ClassCastException. It then saves the token in the store that was
     * given to NetworkModule.spotifyApi.
     */
    private suspend fun logIn() {
        val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
        store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
    }

    @Test
    fun topListsAreComputedForTheirRange() = runBlocking {
        logIn()
        // Every short-term emission is collected so the first one can be checked as Loading; for
        // the lifetime range only the last emission is kept.
        val fourWeeks = repository.getTopArtists("short_term", num = 5).toList()
        val lifetime = repository.getTopArtists("long_term", num = 5).last() as Resource.Success

        assertTrue(fourWeeks.first() is Resource.Loading)
        val recent = (fourWeeks.last() as Resource.Success).data.items
        assertEquals(5, recent.size)
        assertEquals(5, lifetime.data.items.size)
        // The two ranges must give different artist id lists, compared in order, rather than the
        // same list for both.
        assertNotEquals(recent.map { it.id }, lifetime.data.items.map { it.id })
    }

    @Test
    fun aRejectedTokenReachesTheCallerAndEndsTheSession() = runBlocking {
        // With a token the backend rejects, the call is expected to end in Error and to switch the
        // auth state to UNAUTHENTICATED.
        store.context.dataStore.edit(SetAuthTokenEdit("not-a-token"))
        val answer = repository.apiConnector.callService(GetMe(repository)).last()

        assertTrue(answer is Resource.Error)
        assertEquals(AuthState.UNAUTHENTICATED, AuthStateHolder.authState.value)
    }

    @Test
    fun aFailedConnectionReachesTheCallerAsAnError() = runBlocking {
        logIn()
        // Stopping the backend makes requests fail at connection time; the finally block restarts
        // it whatever the asserts do.
        Backend.stop()
        try {
            val answer = repository.getTopTracks().toList()
            assertTrue(answer.first() is Resource.Loading)
            assertTrue(answer.last() is Resource.Error)
            // A failed connection, unlike a rejected token, must leave the user logged in.
            assertEquals(AuthState.AUTHENTICATED, AuthStateHolder.authState.value)
        } finally {
            Backend.start()
        }
    }
}
