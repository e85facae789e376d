package jobs

import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.share.view.ShareActivity
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.junit.Test

/** Job 19: the Top tab's list as a share card (opened by the tab's save button). */
class ShareTest : JobTest() {
    @Test
    fun theTopSongsCardShowsTheList() {
        loggedIn()
        open<MainActivity>()
        tap("Top")
        see("Coastline Circuit")
        tap("Save")
        follow<ShareActivity>()
        until { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }

        see("Coastline Circuit")
    }
}
