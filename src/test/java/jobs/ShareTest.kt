/*
 * Opens the Top tab's share card from its save button and checks both of the card's actions: Share
 * starts a chooser that offers an image, and Save reports success in a toast.
 */
package jobs

import android.content.Intent
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.share.view.ShareActivity
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The Top tab's list as a share card (opened by the tab's save button). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest : JobTest() {
    @Test
    fun theTopSongsCardShowsTheList() {
        loggedIn()
        open<MainActivity>()
        tap("Top")
        see("Coastline Circuit")
        tap("Save")
        val card = follow<ShareActivity>()
        // The card's own Save icon showing marks the card as composed.
        until { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }

        see("Coastline Circuit")
        // Drawing records what the card's layers capture, which Share then offers as the image.
        draw(card)
        tapIcon("Share")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertSharesAnImage(chooser)

        tapIcon("Save")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Saved to gallery successfully!", ShadowToast.getTextOfLatestToast())
    }
}
