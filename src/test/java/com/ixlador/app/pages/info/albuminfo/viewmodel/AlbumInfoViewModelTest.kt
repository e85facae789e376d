/*
 * Checks the album page model. A loaded model must show the album name, its first three track
 * names and its artist, and must start unsaved. Saving is then turned on through an unloaded
 * model, confirmed by a freshly loaded one, and turned back off. Every model in the test shares
 * the one repository built in the field.
 */
package com.ixlador.app.pages.info.albuminfo.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.network.BackendSession.awaitUntil
import app.network.BackendSession.repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlbumInfoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val spotify = repository(context, store)

    /**
     * With load = false, getAlbumContents is never called, so no saved-state check is under way
     * when toggleSave runs.
     */
    private fun album(id: String, load: Boolean = true) =
        AlbumInfoViewModel(SavedStateHandle(mapOf("album_id" to id)), spotify).apply { if (load) getAlbumContents() }

    @Test
    fun anAlbumsPageListsItsTracksAndArtistAndTogglesSaved() {
        val model = album("32o3iP9UHZ993yf1zPwHx7")
        // Both album and artist must be present before any of the assertions below read them with
        // !!.
        awaitUntil { model.album.value.data != null && model.artist.value.data != null }

        assertEquals("Paper Lighthouses", model.album.value.data!!.name)
        assertEquals(listOf("Saltwater Letters", "Lantern in the Fog", "Glass Tide"),
            model.album.value.data!!.tracks.items.take(3).map { it.name })
        assertEquals("Velvet Harbor", model.artist.value.data!!.name)
        assertFalse(model.isAlbumSaved.value)

        // A page not loaded: the loaded page's own check could answer after the toggle.
        val toggler = album("32o3iP9UHZ993yf1zPwHx7", load = false)
        toggler.toggleSave()
        awaitUntil { toggler.isAlbumSaved.value }
        val reopened = album("32o3iP9UHZ993yf1zPwHx7")
        // A fresh load reads the saved state from the backend, so this confirms the earlier save
        // was stored rather than only set on the toggling model.
        awaitUntil { reopened.isAlbumSaved.value }
        reopened.toggleSave()
        // Toggling back leaves the album unsaved, as it started.
        awaitUntil { !reopened.isAlbumSaved.value }
    }
}
