package jobs

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.share.view.ShareActivity
import androidx.compose.ui.test.onAllNodesWithContentDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job 19: the Top tab's list as a share card (opened by the tab's save button). */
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
        until { compose.onAllNodesWithContentDescription("Save").fetchSemanticsNodes().isNotEmpty() }

        see("Coastline Circuit")
        // The screen is drawn, as the display would, which records the card for the image.
        val screen = card.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        tapIcon("Share")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))

        tapIcon("Save")
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Saved to gallery successfully!", ShadowToast.getTextOfLatestToast())
    }
}
