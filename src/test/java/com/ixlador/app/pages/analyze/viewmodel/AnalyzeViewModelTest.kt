/*
 * Checks that the analyze view model builds its story from the lifetime top lists. The test sets
 * up a session by hand: it starts the backend, clears the store, marks the auth state
 * authenticated and saves an anonymous login token. It then waits for the model to report
 * eligibility and compares its artists, tracks, top-artist track and images with what the
 * repository returns. Last, it feeds an empty top-tracks answer to show that eligibility needs a
 * top-artist track.
 */
package com.ixlador.app.pages.analyze.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.network.ApiConnector
import app.network.AuthState
import app.network.AuthStateHolder
import app.network.LoginAnonymouslyJob
import app.network.NetworkModule
import app.network.Resource
import app.network.SpotifyRepository
import backend.Backend
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import com.ixlador.app.pages.info.artistinfo.api.response.ArtistTopTracksResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyzeViewModelTest {
    @Test
    fun theLifetimeListsAndTheTopArtistsTrackMakeTheStory() = runBlocking {
        Backend.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = AppDataStore(context)
        store.clear()
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
        val repository = SpotifyRepository(NetworkModule.spotifyApi(context, store), ApiConnector())
        val login = repository.apiConnector.callService(LoginAnonymouslyJob(repository)).last()
        store.context.dataStore.edit(SetAuthTokenEdit((login as Resource.Success).data.auth_token))

        val model = AnalyzeViewModel(repository)
        // Polls every 50 ms; delay is a suspension point, so withTimeout can cancel the loop and
        // throw after 20 seconds if the model never becomes eligible.
        withTimeout(20_000) { while (!model.isEligibleForStory()) delay(50) }

        // The same "long_term", six-artist request the model is expected to use: its ids must
        // match the model's artists in order.
        val lifetime = (repository.getTopArtists("long_term", num = 6).last() as Resource.Success).data.items
        assertEquals(lifetime.map { it.id }, model.artists.value.map { it.id })
        assertTrue(model.topTracks.value.isNotEmpty())
        assertNotNull(model.topArtistTrack.value)
        // Eight images are expected, and the first one comes from the first lifetime artist's
        // first image.
        assertEquals(8, model.images.value.size)
        assertEquals(lifetime.first().images?.first()?.url, model.images.value.first())

        // A top artist with no top tracks leaves no track to tell, and no story.
        TopArtistTrackCollector(model).emit(Resource.Success(ArtistTopTracksResponse(emptyList())))
        assertNull(model.topArtistTrack.value)
        assertFalse(model.isEligibleForStory())
    }
}
