/*
 * Tests StatsViewModel's genre and audio-feature loading per time range, its cache of loaded
 * ranges, and how it handles failed loads. Before each test the backend starts, the store is
 * cleared, the auth state is set and an anonymous login token is stored. Expected values come from
 * direct calls through the repository's ApiConnector, so assertions follow whatever the backend
 * returns. settled polls both loading flags, and optionally the genre data, before a test reads
 * the view model.
 */
package com.ixlador.app.pages.stats.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.network.ApiConnector
import app.network.AuthState
import app.network.AuthStateHolder
import app.network.GetAudioFeaturesForTracks
import app.network.GetTopGenres
import app.network.LoginAnonymouslyJob
import app.network.NetworkModule
import app.network.Resource
import app.network.SpotifyRepository
import app.ui.TimeRange
import backend.Backend
import com.ixlador.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.toDisplayName

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())

    @Before
    fun logIn(): Unit = runBlocking {
        Backend.start()
        store.clear()
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
        val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
        store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))
        Unit
    }

    /** Waits until both parts have loaded, and the genres are [genres] when given. */
    private fun StatsViewModel.settled(genres: Map<String, Int>? = null): StatsViewModel {
        // this.genres names the view model's state, because the parameter genres shadows it; done
        // needs both loading flags off and, when given, an exact genre match.
        val done = {
            !this.genres.value.isLoading && !audioFeatureItems.value.isLoading &&
                (genres == null || this.genres.value.data == genres)
        }
        // Polls every 20 ms for up to 10 seconds, then asserts once more so a timeout fails the
        // test.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(done())
        return this
    }

    /**
     * Builds the expected genre map: the five highest counts in descending order, keyed by
     * toDisplayName. For example, counts 3, 9, 5, 1, 7 and 2 give a map holding 9, 7, 5, 3 and 2
     * in that order.
     */
    private fun topGenres(range: TimeRange) = runBlocking {
        val answer = repository.apiConnector.callService(GetTopGenres(repository, range.apiValue)).last()
        (answer as Resource.Success).data.genres.sortedByDescending { it.count }.take(5)
            .associate { it.genre.toDisplayName() to it.count }
    }

    @Test
    fun genresAndFeaturesOfARangeAreShownAndKeptPerRange() {
        // The view model starts loading when it is constructed, and its first range is compared
        // with FOUR_WEEKS below.
        val model = StatsViewModel(repository, store).settled()

        val fourWeeks = model.genres.value.data!!
        assertEquals(topGenres(TimeRange.FOUR_WEEKS), fourWeeks)
        // The map's iteration order must match the counts sorted descending.
        assertEquals(fourWeeks.values.sortedDescending(), fourWeeks.values.toList())

        // "short_term" is the range whose features are compared with the four-week view.
        val statistics = runBlocking {
            (repository.apiConnector.callService(GetAudioFeaturesForTracks(repository, "short_term")).last()
                as Resource.Success).data.statistics
        }
        val features = model.audioFeatureItems.value.data!!
        // Each percentage is the backend fraction times 100, truncated by toInt, so 0.738 shows as
        // 73.
        assertEquals((statistics.danceability * 100).toInt(), features.single { it.text == R.string.track_feature_dance_text }.percentage)
        assertEquals((statistics.speechiness * 100).toInt(), features.single { it.text == R.string.track_feature_speechful_text }.percentage)
        assertEquals(6, features.size)
        assertEquals(features.map { it.percentage }.sortedDescending(), features.map { it.percentage })

        val lifetime = topGenres(TimeRange.LIFETIME)
        // The two ranges must differ, or the later cache check could pass by coincidence.
        assertNotEquals(fourWeeks, lifetime)
        model.onSelectTimeFilter(TimeRange.LIFETIME)
        // Waits until the genre data equals the lifetime map, not just until loading ends.
        model.settled(lifetime)

        // Back on a range already shown: served from the cache at once, with no request.
        model.onSelectTimeFilter(TimeRange.FOUR_WEEKS)
        assertFalse(model.genres.value.isLoading)
        assertEquals(fourWeeks, model.genres.value.data)
        assertEquals(features, model.audioFeatureItems.value.data)
    }

    @Test
    fun failedLoadsShowPlaceholdersEndTheLoadingAndAreAskedForAgain() {
        // The valid token is kept so it can be restored once the failed loads have finished.
        val token = runBlocking { store.authTokenFlow.first() }
        // An unusable token makes the model's first loads fail.
        runBlocking { store.context.dataStore.edit(SetAuthTokenEdit("not-a-token")) }
        val model = StatsViewModel(repository, store)
        val until = System.currentTimeMillis() + 10_000
        // Waits for both loading flags to clear without asserting, since the checks that follow
        // cover the outcome.
        while ((model.genres.value.isLoading || model.audioFeatureItems.value.isLoading) && System.currentTimeMillis() < until) Thread.sleep(20)
        // The valid token goes back before the retry, so the later reload can succeed.
        runBlocking { store.context.dataStore.edit(SetAuthTokenEdit(token)) }
        // After a failure the genres show five fixed names, each with a count of 0.
        assertEquals(mapOf("Trap" to 0, "Electronic" to 0, "New School Hip Hop" to 0, "Pop" to 0, "Rock" to 0), model.genres.value.data)
        // The failed audio features no longer hold the screen dimmed and its time filter disabled.
        assertFalse(model.audioFeatureItems.value.isLoading)

        // Nothing was kept for the range, so choosing it again asks the backend again.
        model.onSelectTimeFilter(TimeRange.FOUR_WEEKS)
        model.settled(topGenres(TimeRange.FOUR_WEEKS))
    }
}
