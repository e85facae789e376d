/*
 * Checks the home view model over a logged-in store. loadedModel builds the model and drives the
 * main looper until genres, albums and recent plays have arrived. The tests then check the
 * four-week lists, the weekly recap and the stored show-more flag. JUnit builds a new instance for
 * each test, so each test gets a fresh logged-in store. Every model built within one test shares
 * that store, so a flag written through one model is seen by the next.
 */
package com.ixlador.app.pages.home.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.db.dataStore
import app.db.markWeeklySeen
import app.recap.RecapPage
import app.recap.RecapPeriod
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.TestSupport.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val store = TestSupport.loggedInStore()

    private fun loadedModel() = HomeViewModel(TestSupport.repository(store), store, TestSupport.eventLogger()).also { model ->
        settle {
            // Genres and albums are written just after the artists and the tracks, on their thread.
            model.topGenres4Weeks.value.isNotEmpty() && model.topAlbums4Weeks.value.isNotEmpty() &&
                model.recentlyPlayed.value.data != null
        }
    }

    @Test
    fun homeListsComeFromTheFourWeekTopListsAndTheRecentPlays() {
        val model = loadedModel()
        val artists = model.topArtists4Weeks.value.data!!
        val tracks = model.topTracks4Weeks.value.data!!

        assertTrue(artists.isNotEmpty() && tracks.isNotEmpty())
        // Albums are the tracks' albums in track order, each kept once.
        assertEquals(tracks.map { it.album }.distinct(), model.topAlbums4Weeks.value)
        // Genres are the artists' genres, the one with most artists first.
        val genres = model.topGenres4Weeks.value
        // Compared as sets, so every artist genre appears and none is added; ordering by artist
        // count is checked separately below.
        assertEquals(artists.flatMap { it.genres.orEmpty() }.toSet(), genres.map { it.name }.toSet())
        assertEquals(genres.sortedByDescending { it.artists.size }, genres)
        // Fifty recent plays are expected.
        assertEquals(50, model.recentlyPlayed.value.data!!.size)
    }

    @Test
    fun theWeeklyRecapIsBuiltFromTheRecentPlaysWithTheLongTourUntilSeen() {
        val first = loadedModel().getWeeklyRecap()

        assertEquals(RecapPeriod.WEEKLY, first.period)
        assertTrue(first.isFirstTime && first.isDataAvailable)
        // The first recap has 11 pages; after it is marked seen it has 8 and no invite page, so
        // the tour adds 11 - 8 = 3 pages shown only until seen.
        assertEquals(11, first.pages.size)
        assertEquals(first.songs.distinct(), first.songs)
        val counts = first.songOccurrences
        // Three song counts, highest first.
        assertEquals(3, counts.size)
        assertEquals(counts.sortedByDescending { it }, counts)

        // Written to the shared store before a new model is built; settle then waits, since
        // isFirstTime can still read true until the model has picked up the mark.
        runBlocking { store.context.dataStore.edit { it.markWeeklySeen() } }
        val model = loadedModel()
        settle { !model.getWeeklyRecap().isFirstTime }
        val again = model.getWeeklyRecap()
        assertEquals(8, again.pages.size)
        assertFalse(RecapPage.INVITE in again.pages)
    }

    @Test
    fun theShowMoreClickIsStoredAndReadBack() {
        val model = loadedModel()
        assertFalse(model.isShowMoreHomeOrTopClickedBefore)

        model.setHomeButtonClickStatus(true)
        settle { model.isShowMoreHomeOrTopClickedBefore }
        // Reading the flag straight from the store shows the setter persisted it, not just changed
        // the model.
        assertTrue(runBlocking { store.showMoreClickedFlow.first() })
    }
}
