/*
 * Checks the track page model. It is built over the shared repository, a lyrics repository
 * configured from string resources, and the store. One test waits for all seven states to stop
 * loading and then checks each one. Another shows that a track without lyrics ends with no lyrics
 * data and an error message. The last saves a track through an unloaded model, confirms the save
 * through a freshly loaded one, and then unsaves it.
 */
package com.ixlador.app.pages.info.songinfo.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.network.ApiConnector
import app.network.BackendSession.awaitUntil
import app.network.BackendSession.repository
import app.network.MusicXMatchRepository
import app.network.NetworkModule
import com.ixlador.app.R
import com.ixlador.app.pages.info.songinfo.api.data.SoundAnalysis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SongInfoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val spotify = repository(context, store)
    private val lyrics = MusicXMatchRepository(
        NetworkModule.musicXMatchApi(context), ApiConnector(),
        context.getString(R.string.lyrics_url), context.getString(R.string.lyrics_api_key)
    )

    private fun song(id: String, load: Boolean = true) =
        SongInfoViewModel(SavedStateHandle(mapOf("track_id" to id)), spotify, lyrics, store).apply { if (load) getSongContents() }

    @Test
    fun aTracksPageLoadsItsTrackArtistAlbumsFeaturesAnalysisSimilarSongsAndLyrics() {
        val model = song("BCzXWW6YMBkHJoDQm1pqRO")
        // Waiting on isLoading also ends the wait on errors; the data!! reads below then fail for
        // any state that did not load.
        awaitUntil {
            listOf(model.track, model.artist, model.artistAlbums, model.audioFeature, model.audioAnalysis,
                model.recommendedTracks, model.lyrics).none { it.value.isLoading }
        }

        assertEquals("Saltwater Letters", model.track.value.data!!.name)
        assertEquals("Velvet Harbor", model.artist.value.data!!.name)
        assertTrue(model.artistAlbums.value.data!!.any { it.name == "Paper Lighthouses" })
        // Energy is a Double, so it is compared within 1e-9.
        assertEquals(0.408, model.audioFeature.value.data!!.energy, 1e-9)
        // key 5, tempo 84.74, mode 0, 4 beats a bar
        assertEquals(SoundAnalysis("F", 84, -11.8f, "Minor", "4/4"), model.audioAnalysis.value.data)
        assertTrue(model.recommendedTracks.value.data!!.isNotEmpty())
        assertTrue(model.lyrics.value.data!!.startsWith("I wrote you on the backs of tide tables"))
        // The saved state is awaited separately, since it is not among the loading states awaited
        // above.
        awaitUntil { model.isSongSaved.value }
    }

    @Test
    fun aTrackWithoutLyricsEndsInTheErrorState() {
        val model = song("errcyZvAaXEB3rQ1OREorR")
        // Waiting for lyrics to stop loading covers the error outcome; the track is awaited too,
        // so the page itself did load.
        awaitUntil { model.track.value.data != null && !model.lyrics.value.isLoading }

        assertNull(model.lyrics.value.data)
        // The error is a non-empty message, with data left null.
        assertTrue(model.lyrics.value.error.isNotEmpty())
    }

    @Test
    fun savingATrackIsKeptByTheBackend() {
        // Not loaded: a saved-state check still under way could answer after the save.
        val model = song("pfBHiwtRXejeUY4VdXYkcv", load = false)
        // The track starts unsaved, so the toggle below is a save.
        assertFalse(model.isSongSaved.value)

        model.toggleSave()
        awaitUntil { model.isSongSaved.value }
        val reopened = song("pfBHiwtRXejeUY4VdXYkcv")
        awaitUntil { reopened.isSongSaved.value }

        reopened.toggleSave()
        // Toggling back leaves the track unsaved.
        awaitUntil { !reopened.isSongSaved.value }
    }
}
