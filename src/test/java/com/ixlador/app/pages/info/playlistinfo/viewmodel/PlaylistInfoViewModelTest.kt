/*
 * Checks the playlist page model. The page must load the playlist's name and its 14 tracks, and
 * the playlist must start followed. Toggling unfollows it. The backend is then asked directly
 * through CheckPlaylistFollowingJob, and the answer must be a single false. This confirms the
 * model's toggle was stored, not only shown.
 */
package com.ixlador.app.pages.info.playlistinfo.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.network.CheckPlaylistFollowingJob
import app.network.Resource
import app.network.BackendSession.awaitUntil
import app.network.BackendSession.repository
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistInfoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val spotify = repository(context, store)

    private fun playlist(id: String) =
        PlaylistInfoViewModel(SavedStateHandle(mapOf("playlist_id" to id)), spotify).apply { getPlaylistContents() }

    @Test
    fun aPlaylistsPageListsItsTracksAndTogglesFollow() {
        val model = playlist("jEQPFsLmqugX03zLtwdD7u")
        // Also waits for the follow state to arrive as true, so toggleFollow below starts from the
        // followed state.
        awaitUntil { model.playlist.value.data != null && model.isFollowingPlaylist.value }

        assertEquals("Late Night Drive", model.playlist.value.data!!.name)
        assertEquals(14, model.playlist.value.data!!.tracks!!.items!!.size)

        model.toggleFollow()
        awaitUntil { !model.isFollowingPlaylist.value }
        // Asks the backend through the same repository's connector, bypassing the model, and
        // last() takes the job's final emission.
        val answer = runBlocking {
            spotify.apiConnector.callService(CheckPlaylistFollowingJob(spotify, "jEQPFsLmqugX03zLtwdD7u")).last()
        }
        // The cast fails the test if the job did not succeed; its data must be exactly [false].
        assertEquals(listOf(false), (answer as Resource.Success).data)
    }
}
