/*
 * Tests SearchViewModel against the backend, using the repository and the awaitUntil wait from
 * BackendSession. One test checks the search page's initial trending artists and popular tracks.
 * The other runs queries through setSearchQuery then search, where results are capped at five per
 * kind and an empty query clears them.
 */
package com.ixlador.app.pages.search.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.network.BackendSession.awaitUntil
import app.network.BackendSession.repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = AppDataStore(context)
    private val model = SearchViewModel(repository(context, store), store)

    @Test
    fun theSearchPageShowsTrendingArtistsAndPopularTracks() {
        model.getContents()
        awaitUntil { model.trendingArtists.value.data != null && model.popularTracks.value.data != null }

        // Trending artists leave out "Velvet Harbor", an artist the query test does find by name.
        assertTrue(model.trendingArtists.value.data!!.none { it.name == "Velvet Harbor" })
        assertEquals(15, model.popularTracks.value.data!!.size)
    }

    @Test
    fun aSearchListsTheFirstFiveMatchesOfEachKindAndAnEmptyQueryClearsThem() {
        model.setSearchQuery("harbor")
        model.search()
        awaitUntil { model.searchResponse.value.data != null }
        val found = model.searchResponse.value.data!!
        assertEquals(listOf("Velvet Harbor"), found.artists.items.map { it.name })
        assertTrue(found.albums.items.any { it.name == "Harbor Lights Remain" })

        model.setSearchQuery("a")
        model.search()
        // "a" matches many items, so the wait is for the artists to reach five; tracks and albums
        // are then expected to hold five too.
        awaitUntil { model.searchResponse.value.data?.artists?.items?.size == 5 }
        assertEquals(5, model.searchResponse.value.data!!.tracks.items.size)
        assertEquals(5, model.searchResponse.value.data!!.albums.items.size)

        model.setSearchQuery("")
        // An empty query clears the response at once, with no search call and no waiting.
        assertNull(model.searchResponse.value.data)
    }
}
