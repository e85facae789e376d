/*
 * Checks the artist page model. The test waits until none of its four states is loading, then
 * checks four things: the artist's name, that each top track credits the artist, that the album
 * list is non-empty, and that the related artists leave the artist out. The artist must also start
 * unfollowed. Following is then turned on through an unloaded model, confirmed by a freshly loaded
 * one, and turned off again.
 */
package com.ixlador.app.pages.info.artistinfo.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.network.BackendSession.awaitUntil
import app.network.BackendSession.repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArtistInfoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val spotify = repository(context, store)

    private fun artist(id: String, load: Boolean = true) =
        ArtistInfoViewModel(SavedStateHandle(mapOf("artist_id" to id)), spotify).apply { if (load) getArtistContents() }

    @Test
    fun anArtistsPageShowsTopTracksAlbumsAndRelatedArtistsAndTogglesFollow() {
        val model = artist("wgqvhk164O1NvmjiOQt4uQ")
        // Waiting on isLoading rather than on data also ends the wait on an error; the data!!
        // reads below then fail if any state did not load.
        awaitUntil {
            listOf(model.artist, model.artistTopTracks, model.artistAlbums, model.relatedArtists).none { it.value.isLoading }
        }

        assertEquals("Neon Cartography", model.artist.value.data!!.name)
        // all holds on an empty list, so this line checks the crediting, not that top tracks
        // exist.
        assertTrue(model.artistTopTracks.value.data!!.all { track -> track.artists.any { it.name == "Neon Cartography" } })
        assertTrue(model.artistAlbums.value.data!!.isNotEmpty())
        assertTrue(model.relatedArtists.value.data!!.none { it.name == "Neon Cartography" })
        assertFalse(model.isFollowingArtist.value)

        // A page not loaded: the loaded page's own check could answer after the toggle.
        val toggler = artist("wgqvhk164O1NvmjiOQt4uQ", load = false)
        toggler.toggleFollow()
        awaitUntil { toggler.isFollowingArtist.value }
        val reopened = artist("wgqvhk164O1NvmjiOQt4uQ")
        awaitUntil { reopened.isFollowingArtist.value }
        reopened.toggleFollow()
        // Following is turned back off, so the artist ends unfollowed, as it started.
        awaitUntil { !reopened.isFollowingArtist.value }
    }
}
