package jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.recap.weekly.view.RecapActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The weekly recap, which runs its pages by itself up to the lineup's paywall. */
class RecapTest : JobTest() {
    /** A listener's weekly recap, opened from Home. */
    private fun weeklyRecap(premium: Boolean = false): RecapActivity {
        loggedIn(premium)
        open<MainActivity>()
        return weeklyRecapFromHome()
    }

    /** The weekly recap as Home's card opens it, once Home has loaded the week. */
    private fun weeklyRecapFromHome(): RecapActivity {
        see("#1 Coastline Circuit")
        // Home's spinner shows until its artists and recent plays are in.
        until { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty() }
        tap("Weekly recap")
        return follow()
    }

    @Test
    fun theRecapIsMarkedSeenRunsToTheLineupAndItsPaywallSellsPremium() {
        weeklyRecap()
        until { runBlocking { store.weeklyRecapSeenFlow.first() } }
        see("Free recaps used")
        // The paywall's close and help row sits below its card, not over the card's picture.
        assertTrue(bounds("Need help?").top >= bounds("Free recaps used").bottom)
        see("Pallas Drive + Neon Cartography")
        payingStore()
        tap("Upgrade")
        until { runBlocking { store.syncEnabledFlow.first() } }
    }

    @Test
    fun closedAndReopenedTheRecapWelcomesARepeatViewer() {
        compose.mainClock.autoAdvance = false
        val recap = weeklyRecap(premium = true)
        see("Your first weekly recap is here")
        until { runBlocking { store.weeklyRecapSeenFlow.first() } }
        tapCorner()
        until { recap.isFinishing }
        // Home, opened a second time, first offers the rate banner over a backdrop that takes the taps.
        open<MainActivity>()
        tapIcon("Cancel")
        weeklyRecapFromHome()
        see("Your weekly recap is here")
    }

    @Test
    fun theHelpDialogRestoresPremiumAndTheLastPageInvitesAFriend() {
        weeklyRecap()
        tap("Need help?")
        Adapty.profile = Adapty.profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true)))
        tap("Restore purchases")
        until { runBlocking { store.syncEnabledFlow.first() } }

        tap("Invite a friend")
        val invite = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.ixlador.app"))
        assertEquals("text/plain", invite.type)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPremiumListenerTapsThroughTheWeeksTopsAndSharesAPage() {
        // The story's clock moves only as the test runs it, so that its pages wait for the taps.
        compose.mainClock.autoAdvance = false
        val recap = weeklyRecap(premium = true)
        tapOnTo("Top artists", "Sola Verin")
        draw(recap)
        tapIcon("Share")
        assertSharesAnImage(started())
        tapOnTo("Top albums", "Honey Theory")
        tapOnTo("Top tracks", "Coastline Circuit")
        tapOnTo("Top genres", "Synthwave")
    }

    /** Taps on to the page titled [page] and sees [top] on it. */
    private fun tapOnTo(page: String, top: String) {
        tapOnTo(page)
        see(top)
    }
}
