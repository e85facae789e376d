package app.network

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import backend.Backend
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking

/** The view models' tests: a repository logged in to a fresh user of the backend replacement. */
object BackendSession {
    fun repository(context: Context, store: AppDataStore): SpotifyRepository = runBlocking {
        Backend.start()
        store.clear()
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
        val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())
        val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
        store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
        repository
    }

    /** The view models answer on their own threads: waits until [condition] holds. */
    fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
