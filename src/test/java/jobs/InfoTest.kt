package jobs

import app.network.SpotifyRepository
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity
import com.ixlador.app.pages.top.data.Genre
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 16: the genre page (jobs 12 to 15 are covered by the view-model tests for now). */
class InfoTest : JobTest() {
    private val backend: SpotifyRepository get() = TestSupport.repository(store)

    @Test
    fun aGenrePageListsItsArtistsEachToItsPage() {
        loggedIn()
        // The home screen's genres come and go with its loading (reported): a start as the genre row makes it.
        val artist = runBlocking { backend.spotifyApi.getArtist("wgqvhk164O1NvmjiOQt4uQ").body()!! }
        open<GenreInfoActivity>("genre" to Genre("synthwave", listOf(artist), emptyList()))
        see("Synthwave")
        tap("Neon Cartography")
        val page = started()
        assertEquals(ArtistInfoActivity::class.java.name, page.component!!.className)
        assertEquals("wgqvhk164O1NvmjiOQt4uQ", page.getStringExtra("artist_id"))
    }
}
