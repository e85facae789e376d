/*
 * Checks the cancellation flow of ManageSubscriptionViewModel. CancelReasonEmailAction must build
 * a mail intent from the chosen reason and the typed comment, and getReasonForEvents must map each
 * CancellationReason to its event name. The view model and its EventLogger share one Mixpanel
 * instance. Intents go to a recording launcher instead of starting activities, so the test can
 * inspect them.
 */
package app.paywall

import analytics.EventLogger
import analytics.MixpanelApi
import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.subjects.CancellationReason
import billing.AdaptyManager
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelReasonEmailActionTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val mixpanel = MixpanelApi(MixpanelAPI.getInstance(context, "test", false))
    private val model = ManageSubscriptionViewModel(mixpanel, AdaptyManager(), EventLogger(mixpanel))

    /**
     * Records every launched intent in sent; unregister does nothing, and contract only fills the
     * abstract member.
     */
    private class MailLauncher : ActivityResultLauncher<Intent>() {
        val sent = mutableListOf<Intent>()
        override fun launch(input: Intent, options: ActivityOptionsCompat?) { sent += input }
        override fun unregister() {}
        override val contract: ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }

    @Test
    fun theReasonAndCommentGoToTheSupportMail() {
        val launcher = MailLauncher()
        model.setSelectedSubject(CancellationReason.TOO_EXPENSIVE)
        model.onCommentChanged("costs too much")

        // The action gets the view model's comment state and is invoked once; single() below fails
        // unless exactly one intent was launched.
        CancelReasonEmailAction(model, context, launcher, model.comment).invoke()

        val mail = launcher.sent.single()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // ACTION_SENDTO with a bare mailto: URI is the form that only mail handlers answer.
        assertEquals("mailto:", mail.dataString)
        // !! fails the test if the intent has no EXTRA_TEXT body.
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The reason appears under its display text, and the comment appears after Feedback.
        assertTrue(body.contains("Issue: Too expensive"))
        assertTrue(body.contains("Feedback: costs too much"))
    }

    @Test
    fun eachReasonHasItsEventName() {
        // One view model is reused: each reason is selected in turn and its event name is read
        // right after.
        val names = listOf(
            CancellationReason.TOO_EXPENSIVE, CancellationReason.NO_LONGER_NEEDED,
            CancellationReason.TECHNICAL_ISSUE, CancellationReason.OTHER
        ).map { model.setSelectedSubject(it); model.getReasonForEvents() }
        assertEquals(listOf("too_expensive", "no_longer_need", "tech_issues", "other"), names)
        // A fresh view model with no reason selected gives an empty string.
        assertEquals("", ManageSubscriptionViewModel(mixpanel, AdaptyManager(), EventLogger(mixpanel)).getReasonForEvents())
    }
}
