package jobs

import analytics.EventLogger
import analytics.MixpanelApi
import android.content.Intent
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.recap.weekly.view.RecapActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 18: the weekly recap, which runs its pages by itself up to the lineup's paywall. */
class RecapTest : JobTest() {
    /**
     * The home screen's own view model never shows its loads (reported), so its cards open the
     * recap without data: the weekly card's recap, as the home view model builds it over the backend.
     */
    private fun weeklyRecap(): RecapActivity {
        loggedIn()
        val home = HomeViewModel(TestSupport.repository(store), store, EventLogger(MixpanelApi(MixpanelAPI.getInstance(app, "test", false))))
        until { home.recentlyPlayed.value.data != null && home.topGenres4Weeks.value.isNotEmpty() }
        return open("recap_data" to home.getWeeklyRecap())
    }

    @Test
    fun theRecapIsMarkedSeenRunsToTheLineupAndItsPaywallSellsPremium() {
        weeklyRecap()
        until { runBlocking { store.premiumFlow.first() } }
        see("Free recaps used")
        see("Pallas Drive + Neon Cartography")
        payingStore()
        tap("Upgrade")
        until { runBlocking { store.syncEnabledFlow.first() } }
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
    }
}
