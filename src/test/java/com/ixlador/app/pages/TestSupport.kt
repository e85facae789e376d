/*
 * Builds what view model tests need on a logged-in session. loggedInStore starts the backend,
 * clears the store, logs in anonymously and writes the returned token. repository and eventLogger
 * then build the remaining pieces over that store. settle drives the main looper until a condition
 * holds. Call loggedInStore before building a repository-backed model, so the token is already
 * stored when the model makes its first request.
 */
package com.ixlador.app.pages

import analytics.EventLogger
import analytics.MixpanelApi
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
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
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The pieces the app's DI hands a view model, over the backend replacement, logged in. */
object TestSupport {
    val context: Application get() = ApplicationProvider.getApplicationContext()

    fun loggedInStore(): AppDataStore = AppDataStore(context).also { store ->
        Backend.start()
        runBlocking {
            store.clear()
            // last() waits for the job's final emission, and the cast below throws if that
            // emission is not a success.
            val login = repository(store).apiConnector.callService(LoginAnonymouslyJob(repository(store))).last()
            store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
        }
    }

    fun repository(store: AppDataStore) = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())

    fun eventLogger() = EventLogger(MixpanelApi(MixpanelAPI.getInstance(context, "test", false)))

    /** Runs the main looper (where view models collect) until [done] holds. */
    fun settle(done: () -> Boolean) {
        // Each loop checks the 10-second deadline after idling, so a condition that never holds
        // fails with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives background work time to post results before the next idle.
            Thread.sleep(5)
        }
    }
}
