package jobs

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.db.SetCountTransaction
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
import org.junit.Assert.assertFalse
import org.junit.Test

/** Jobs 6 to 9: the main shell and its Home, Top and Stats tabs. */
class MainTest : JobTest() {
    /** The splash sends a logged-in listener to the main screen. */
    private fun main(premium: Boolean = false, launches: Int = 0): MainActivity {
        loggedIn(premium)
        runBlocking { app.dataStore.edit(SetCountTransaction(launches)) }
        open<RoutingActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return follow()
    }

    private fun Intent.name() = component!!.className

    @Test
    fun theShellSwitchesTabsOpensProfileAndSearchAndAsksForARatingOnTheThirdLaunch() {
        main(launches = 2)
        tap("Stats")
        tapIcon("Profile")
        assertEquals(ProfileActivity::class.java.name, started().name())
        tapIcon("Search")
        assertEquals(SearchActivity::class.java.name, started().name())

        tap("Rate this app")
        tapIcon("Cancel")
        until { !shown("Rate this app") }
        runBlocking { assertEquals(3, store.pageSizeFlow.first()) }
    }

    @Test
    fun homeOpensTheWeeklyRecapAndATopTracksPage() {
        main()
        tap("Weekly recap")
        assertEquals(RecapActivity::class.java.name, started().name())
        tap("#1 Coastline Circuit")
        val song = started()
        assertEquals(SongInfoActivity::class.java.name, song.name())
        assertEquals("gS29WNVxTioA76kwv2C41X", song.getStringExtra("track_id"))
    }

    @Test
    fun topListsTheRangesSongsAndGatesLifetimeForFreeUsers() {
        main()
        tap("Top")
        see("Coastline Circuit")
        tap("Lifetime")
        val paywall = started()
        assertEquals(PaywallUi::class.java.name, paywall.name())
        assertEquals("top_lifetime", paywall.getStringExtra("location"))
        tap("6 months")
        see("Weather for Two")
    }

    @Test
    fun aPremiumListenerSeesLifetimeTopsWithoutThePaywall() {
        main(premium = true)
        tap("Top")
        see("Coastline Circuit")
        tap("Lifetime")
        see("Lantern in the Fog")
        assertFalse(shown("Go premium"))
    }

    @Test
    fun statsShowTheTopGenresAndAudioFeaturesAndGateLifetime() {
        main()
        tap("Stats")
        see("synthwave")
        see("Danceable")
        tap("Lifetime")
        assertEquals("stats_lifetime", started().getStringExtra("location"))
    }
}
