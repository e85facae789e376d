/*
 * UI tests for the song, album, artist, playlist and genre pages, each reached the way the app
 * reaches it: through search, a link card, a genre tile or a direct start. Every test logs in and
 * opens a page, then checks the text shown. Save and follow actions are confirmed on the backend
 * by polling check calls through the repository, and "Open in Spotify" by the intent it starts.
 */
package jobs

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import app.network.SpotifyRepository
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity
import com.ixlador.app.pages.info.playlistinfo.view.PlaylistInfoActivity
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.search.view.SearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The song, album, artist, playlist and genre pages, from the lists that open them. */
class InfoTest : JobTest() {
    /**
     * Each read builds the repository from TestSupport over the test's store.
     */
    private val backend: SpotifyRepository get() = TestSupport.repository(store)

    /** The page of what a search for [query] finds as [item]. */
    private fun <A : android.app.Activity> found(query: String, item: String): A {
        open<SearchActivity>()
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.onNode(hasSetTextAction()).performImeAction()
        tap(item)
        return follow()
    }

    /**
     * Taps the link card to [text], labelled [label], further down the page, once it has loaded
     * (a similar song by the same artist can show first).
     */
    private fun tapLink(text: String, label: String) {
        // A link matches only when one node carries both texts and a click action.
        val link = hasText(text) and hasText(label) and hasClickAction()
        until { compose.onAllNodes(link).fetchSemanticsNodes().isNotEmpty() }
        // The first match is scrolled into view and clicked through the semantics OnClick action.
        compose.onAllNodes(link).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * The last started intent must be ACTION_VIEW with exactly this URI.
     */
    private fun opened(uri: String) {
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(uri, intent.dataString)
    }

    @Test
    fun aSongPageShowsTheTrackItsFeaturesAnalysisLyricsAndSimilarSongsPlaysSavesAndShares() {
        loggedIn(premium = true)
        found<SongInfoActivity>("overpass", "Overpass 1987")
        see("Neon Cartography")
        see("Sodium rain on a dashboard sky")
        see("111")
        see("Similar songs")

        // The preview control is found as a clickable node beside the "00:30" text.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("00:30"))).onFirst().performScrollTo().performClick()
        // The preview plays: its elapsed time moves on from 00:00.
        until { !shown("00:00") }
        tapCorner()
        // Saving is confirmed on the backend, where checkUserSavedTrack must answer [true].
        until { runBlocking { backend.spotifyApi.checkUserSavedTrack("OfnSnb6DHdgqC44ot37o4G").body() } == listOf(true) }
        tap("Open in Spotify")
        // On the song page, "Open in Spotify" starts a chooser. Its inner intent's text is the
        // title, " - ", the artist, a newline, then the track URI.
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(
            "Overpass 1987 - Neon Cartography\nspotify:track:OfnSnb6DHdgqC44ot37o4G",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun anAlbumPageListsItsSongsSavesOpensInSpotifyAndGoesBack() {
        loggedIn()
        val page = found<AlbumInfoActivity>("lowlight", "Lowlight Dancing")
        see("2024")
        see("Slow Strobe")

        tapCorner()
        until { runBlocking { backend.spotifyApi.checkUserSavedAlbums("7npeuUHu0H3NWjiJKIqvsD").body() } == listOf(true) }
        tap("Open in Spotify")
        opened("spotify:album:7npeuUHu0H3NWjiJKIqvsD")
        // The corner opposite the save control closes the page, so the activity must end up
        // finishing.
        tapCorner(end = false)
        until { page.isFinishing }
    }

    @Test
    fun anArtistPageFromItsSongShowsTopTracksAndAlbumsAndFollows() {
        loggedIn()
        found<SongInfoActivity>("coastline", "Coastline Circuit")
        tapLink("Pallas Drive", "Artist")
        follow<ArtistInfoActivity>()
        see("77")
        see("Afterburn")

        tap("Follow")
        // The label switches to Following in the UI, while the backend state is polled separately.
        see("Following")
        until { runBlocking { backend.spotifyApi.checkFollowingArtist("UMRMnhYGod79pHKVOR3bre", "artist").body() } == listOf(true) }
        tap("Open in Spotify")
        opened("spotify:artist:UMRMnhYGod79pHKVOR3bre")
    }

    /** Nothing in the app lists playlists (the featured playlists are never asked for): a direct start. */
    @Test
    fun aPlaylistPageListsItsTracksAndFollowsFromADirectStart() {
        loggedIn()
        // The page starts with a "playlist_id" extra instead of being opened from a list.
        open<PlaylistInfoActivity>("playlist_id" to "s3kYdIliQpig0RU6fjnYLc")
        see("Focus Loops")
        see("Bus Window Beats")

        tap("Follow")
        until { runBlocking { backend.spotifyApi.checkFollowingPlaylist("s3kYdIliQpig0RU6fjnYLc").body() } == listOf(true) }
        tap("Open in Spotify")
        opened("spotify:playlist:s3kYdIliQpig0RU6fjnYLc")
    }

    @Test
    fun aGenrePageListsItsArtistsEachToItsPage() {
        loggedIn()
        open<MainActivity>()
        tap("Synthwave")
        follow<GenreInfoActivity>()
        see("Synthwave")
        tap("Neon Cartography")
        // Tapping an artist starts ArtistInfoActivity with its "artist_id" extra, checked from the
        // started intent without following it.
        val page = started()
        assertEquals(ArtistInfoActivity::class.java.name, page.component!!.className)
        assertEquals("wgqvhk164O1NvmjiOQt4uQ", page.getStringExtra("artist_id"))
    }
}
