package jobs

import com.ixlador.app.pages.analyze.view.AnalyzeActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.story.view.StoryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 17: the analysis and the lifetime story it hands on to. */
class StoryTest : JobTest() {
    /** Nothing in the app starts the analysis: a direct start. */
    @Test
    fun theAnalysisOpensTheLifetimeStoryWhoseLastPageSellsPremium() {
        loggedIn()
        open<AnalyzeActivity>()
        see("Analyzing your music")
        val story = started()
        assertEquals(StoryActivity::class.java.name, story.component!!.className)
        open<StoryActivity>(story)
        see("Velvet Harbor")

        // The pages advance by themselves; a second after the last, the paywall shows.
        see("Unlock your full story")
        payingStore()
        tap("Continue")
        val main = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("is_from_onboarding", false))
        until { runBlocking { store.syncEnabledFlow.first() } }
    }
}
