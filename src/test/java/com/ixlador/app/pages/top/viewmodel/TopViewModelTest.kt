/*
 * Tests TopViewModel: the tab taken from the route, genres derived from artists, share data for
 * the selected list and range, and the paging sources for top tracks and artists. TestSupport
 * provides a logged-in store and an event logger. api is a spotifyApi built over that store, so
 * paging and share tests hit the backend.
 */
package com.ixlador.app.pages.top.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import app.network.NetworkModule
import app.pages.lists.TopTab
import app.ui.TimeRange
import com.ixlador.app.R
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Image
import com.ixlador.app.pages.home.api.response.Track
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paging.ArtistsPagingSource
import paging.TracksPagingSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopViewModelTest {
    private val store = TestSupport.loggedInStore()
    private val api = NetworkModule.spotifyApi(TestSupport.context, store)

    /**
     * The tab is passed as the route's "tab" argument, and is null when none is given.
     */
    private fun model(tab: String? = null) =
        TopViewModel(store, TestSupport.eventLogger(), SavedStateHandle(mapOf("tab" to tab)), api)

    /**
     * The name doubles as the artist id; an image list with one entry is built only when an image
     * is given.
     */
    private fun artist(name: String, genres: List<String>, image: String?) =
        Artist(name, name, image?.let { listOf(Image(url = it)) }, genres, "artist", "", null, null)

    @Test
    fun theTabComesFromTheRouteAndFallsBackToSongs() {
        assertEquals(TopTab.ARTIST, model("artists").selectedTab.value)
        assertEquals(TopTab.GENRE, model("genres").selectedTab.value)
        // "{tab}" is an unfilled route placeholder, which falls back to SONG.
        assertEquals(TopTab.SONG, model("{tab}").selectedTab.value)
    }

    @Test
    fun genresAreDerivedFromTheArtistsMostArtistsFirstWithUpToFourImages() {
        // rock has three artists while indie and pop have one each, so rock comes first, followed
        // by indie and then pop.
        val artists = listOf(
            artist("a", listOf("rock", "pop"), "img-a"),
            artist("b", listOf("rock"), null),
            artist("c", listOf("rock", "indie"), "img-c"),
        )
        val genres = model().mapArtistsToGenres(artists)

        assertEquals(listOf("rock", "indie", "pop"), genres.map { it.name })
        assertEquals(listOf("a", "b", "c"), genres[0].artists.map { it.name })
        // Of rock's artists only a and c have images, and the list is padded with null up to four
        // entries.
        assertEquals(listOf("img-a", "img-c", null, null), genres[0].images)
    }

    @Test
    fun theShareDataCarriesTheSelectedListAndRange() {
        val tracks = runBlocking { api.getTopTracksPage("short_term", 5, 0).items }
        val artists = runBlocking { api.getTopArtistsPage("short_term", 5, 0).items }
        val model = model("artists")
        // The screen type comes from the selected tab, "artists", and the interval from the
        // six-month filter.
        model.onSelectTimeFilter(TimeRange.SIX_MONTHS)

        val share = model.getShareData(tracks, artists, emptyList(), emptyList())
        assertEquals(R.string.time_filter_six_months, share.timeRange)
        assertEquals("artists", share.screenType)
        assertEquals("six_months", share.timeInterval)
        assertEquals(artists.map { it.name }, share.list.map { it.title })

        // The genre tab shares the genres.
        model.onSelectTab(TopTab.GENRE)
        val topGenres = model.mapArtistsToGenres(artists)
        val genres = model.getShareData(tracks, artists, emptyList(), topGenres)
        assertEquals("genres", genres.screenType)
        assertEquals(topGenres.map { it.name }, genres.list.map { it.title })
        // A genre's share image is its first image, or "" when that is null.
        assertEquals(topGenres.map { it.images.first() ?: "" }, genres.list.map { it.image })
    }

    @Test
    fun theTopListsArePagedUntilTheLastItem() = runBlocking {
        val source = TracksPagingSource("long_term", 50, api)
        val first = source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page<Int, Track>
        // The second load appends from the first page's nextKey.
        val last = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 50, false)) as PagingSource.LoadResult.Page<Int, Track>

        assertEquals(50, first.data.size)
        // nextKey is the next offset: 0 plus the 50 items loaded.
        assertEquals(50, first.nextKey)
        assertNull(first.prevKey)
        // A null nextKey on the second page means the list ended there.
        assertNull(last.nextKey)
        // Counts duplicate ids across both pages, which must be zero.
        assertEquals(0, (first.data + last.data).map { it.id }.let { it.size - it.distinct().size })

        // An unknown range yields LoadResult.Error rather than throwing.
        val refused = ArtistsPagingSource("no_such_range", 50, api).load(PagingSource.LoadParams.Refresh(null, 50, false))
        assert(refused is PagingSource.LoadResult.Error)
    }
}
