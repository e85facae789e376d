package jobs

import androidx.lifecycle.ViewModelProvider
import com.ixlador.app.pages.analyze.view.AnalyzeActivity
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.story.view.StoryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The analysis that follows the onboarding's login, and the lifetime story it hands on to. */
class StoryTest : JobTest() {
    @Test
    fun theAnalysisHandsTheLifetimeListsToAStoryThatPlaysItsPreviewsAndEndsAtItsPaywall() {
        loggedIn()
        // The story's clock moves only as the test runs it, so that its pages wait for the taps.
        compose.mainClock.autoAdvance = false
        open<LoginActivity>()
        tap("Continue with Spotify")
        follow<AnalyzeActivity>()
        see("Analyzing your music")
        val story = follow<StoryActivity>()
        val player = ViewModelProvider(story)[PlayerViewModel::class.java]

        see("Velvet Harbor")
        until { player.isMediaPlaying }
        val artistsPreview = player.currentUrl
        tapOnTo("Weather for Two")
        until { player.currentUrl != artistsPreview && player.isMediaPlaying }
        tapOnTo("Your top 5")
        see("Marrow & Pine")

        // A second after the last page, the paywall shows.
        see("Unlock your full story")
        payingStore()
        tap("Continue")
        val main = started()
        assertEquals(MainActivity::class.java.name, main.name())
        assertTrue(main.getBooleanExtra("is_from_onboarding", false))
        until { runBlocking { store.syncEnabledFlow.first() } }
    }
}
