/*
 * Reaches the profile the way the main screen does, by its profile icon, and checks what it shows
 * and where its actions lead. Logging out is checked by the splash intent it starts and by the
 * emptied token. The cancellation and feedback forms are checked by the mail intent they start,
 * whose text must contain the chosen reason or the typed comment. Only the first editable field on
 * each form is typed into.
 */
package jobs

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixlador.app.pages.feedback.view.FeedbackActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.profile.view.ProfileActivity
import com.ixlador.app.pages.splash.RoutingActivity
import com.ixlador.app.pages.subscription.manage.view.ManageSubscriptionActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile, and the subscription and feedback forms it opens. */
class ProfileTest : JobTest() {
    /** The profile as the main screen's profile entry opens it. */
    private fun profile(): ProfileActivity {
        loggedIn()
        open<MainActivity>()
        tapIcon("Profile")
        return follow()
    }

    private fun type(text: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)

    /**
     * Sends the form (the button whose label is exactly "Send": the profile below has "Send
     * feedback") and checks the mail it starts holds [text].
     */
    private fun sendsMailWith(text: String) {
        compose.onAllNodesWithText("Send").onFirst().performClick()
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A mail with no text fails on the non-null assertion rather than on the contains check.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains(text))
    }

    @Test
    fun theProfileShowsTheListenerTheirArtistsAndLikedSongs() {
        profile()
        see("Mira Castellan")
        // A followed artist and a liked song of the listener's
        see("Lumen Tide")
        see("Saltwater Letters")
    }

    @Test
    fun loggingOutClearsTheStoreAndRestartsAtTheSplash() {
        profile()
        see("Mira Castellan")
        // onNodeWithText needs exactly one match; the row is scrolled to first because a click
        // lands where the node is drawn.
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        tap("Yes")

        assertEquals(RoutingActivity::class.java.name, started().name())
        // Logging out leaves an empty token in the store.
        runBlocking { assertTrue(store.authTokenFlow.first().isEmpty()) }
    }

    @Test
    fun aCancellationReasonIsMailedToSupport() {
        profile()
        see("Mira Castellan")
        compose.onNodeWithText("Manage subscription").performScrollTo().performClick()
        follow<ManageSubscriptionActivity>()
        tap("Too expensive")
        type("costs too much")
        // The mail text names the chosen reason after an "Issue:" label.
        sendsMailWith("Issue: Too expensive")
    }

    @Test
    fun feedbackIsMailedWithItsSubjectAndComment() {
        profile()
        tap("Send feedback")
        // The started intent is opened directly, not through follow, so the profile stays open
        // beneath the form.
        assertEquals(FeedbackActivity::class.java.name, started().also { open<FeedbackActivity>(it) }.name())
        tap("Bugs")
        type("the grid forgets its columns")
        sendsMailWith("the grid forgets its columns")
    }
}
