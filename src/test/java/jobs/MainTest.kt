/*
 * Drives the main screen through the launcher path: each test stores a logged-in listener and a
 * launch count, lets the splash start the main activity and opens it in the splash's place. Tabs
 * are tapped by their labels. The pages they start are checked from the intents queued on the
 * shadow application, which are never opened here, so the main screen keeps receiving the taps.
 * Lifetime ranges are checked as gates that start the paywall with a location extra.
 */
package jobs

import android.content.Intent
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.db.SetLaunchCountEdit
import app.db.dataStore
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.profile.view.ProfileActivity
import com.ixlador.app.pages.recap.weekly.view.RecapActivity
import com.ixlador.app.pages.search.view.SearchActivity
import com.ixlador.app.pages.splash.RoutingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main shell and its Home, Top and Stats tabs. */
class MainTest : JobTest() {
    /** The splash sends a logged-in listener to the main screen. */
    private fun main(premium: Boolean = false, launches: Int = 0): MainActivity {
        loggedIn(premium)
        // The launch count is stored before the splash runs, and the main screen counts this
        // launch on top of it: launches = 2 makes this the third launch, where the rating prompt
        // shows and the count reads 3.
        runBlocking { app.dataStore.edit(SetLaunchCountEdit(launches)) }
        open<RoutingActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return follow()
    }

    /** Where the first text starting with [start] is drawn. */
    private fun top(start: String) = compose.onAllNodes(SemanticsMatcher(start) { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(start) }
    }).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.top

    @Test
    fun theShellSwitchesTabsOpensProfileAndSearchAndAsksForARatingOnTheThirdLaunch() {
        main(launches = 2)
        tap("Stats")
        tapIcon("Profile")
        // Each started() takes the next queued intent, so the profile and search intents are
        // checked in the order they were tapped.
        assertEquals(ProfileActivity::class.java.name, started().name())
        tapIcon("Search")
        assertEquals(SearchActivity::class.java.name, started().name())

        tap("Rate this app")
        tapIcon("Cancel")
        until { !shown("Rate this app") }
        runBlocking { assertEquals(3, store.launchCountFlow.first()) }
    }

    @Test
    fun homeOpensTheWeeklyRecapAndATopTracksPage() {
        main()
        tap("Weekly recap")
        assertEquals(RecapActivity::class.java.name, started().name())
        // The entry's text starts with its rank; tap falls back to a substring match when no text
        // is exactly this.
        tap("#1 Coastline Circuit")
        val song = started()
        assertEquals(SongInfoActivity::class.java.name, song.name())
        assertEquals("gS29WNVxTioA76kwv2C41X", song.getStringExtra("track_id"))
    }

    @Test
    fun topListsTheRangesSongsArtistsAlbumsAndGenresInColumnsAndGatesLifetimeForFreeUsers() {
        main()
        tap("Top")
        see("Coastline Circuit")
        // The grid control sits between the title and the search entry.
        val grid = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.bottom < 200 }.sortedBy { it.boundsInRoot.left }[1].id
        // Matching by the semantics id picked above clicks that one node alone.
        compose.onNode(SemanticsMatcher("the grid control") { it.id == grid }).performClick()
        // The tap is confirmed first in the stored column count, then in the layout below.
        until { runBlocking { store.gridColumnsFlow.first() } == 2 }
        // Two columns show the songs as numbered cards, the first two side by side.
        until { top("1. Coastline Circuit") != null && top("1. Coastline Circuit") == top("2. ") }
        // top returns null until a text starting with the rank and name is composed, so each tab
        // is waited on until its first entry shows numbered.
        for ((tab, first) in listOf("Artists" to "Sola Verin", "Albums" to "Afterburn", "Genres" to "Synthwave")) {
            tap(tab)
            until { top("1. $first") != null }
        }
        tap("Songs")
        tap("Lifetime")
        val paywall = started()
        assertEquals(PaywallUi::class.java.name, paywall.name())
        assertEquals("top_lifetime", paywall.getStringExtra("location"))
        // The gate only starts the paywall, which is not opened here, so the main screen still
        // takes this tap and reloads the songs for the new range.
        tap("6 months")
        see("Weather for Two")
    }

    @Test
    fun topOffersPremiumToAFreeListenerWhoScrollsTheArtists() {
        main()
        tap("Top")
        tap("Artists")
        see("Sola Verin")
        // A free listener's ten artists, scrolled to their last.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Sola Verin", substring = true))).performScrollToIndex(9)
        // Index 9 is the tenth and last artist a free listener gets; the premium offer is expected
        // once that end is reached.
        see("See your full top lists")
    }

    @Test
    fun statsShowTheTopGenresAndAudioFeaturesReloadForARangeAndGateLifetime() {
        main()
        tap("Stats")
        see("synthwave")
        see("Danceable")
        tap("Lifetime")
        // The Stats gate sends its own location, told apart from Top's top_lifetime.
        assertEquals("stats_lifetime", started().getStringExtra("location"))
        // Six months of plays are more acoustic: 32 % against four weeks' 17 %.
        tap("6 months")
        see("32%")
    }
}
