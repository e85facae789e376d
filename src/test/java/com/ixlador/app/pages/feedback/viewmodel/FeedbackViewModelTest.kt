/*
 * Checks the mail text the feedback model builds. With no subject chosen, the issue line reads
 * "Other". Once a subject and a comment are set, the text holds both, along with the Firebase user
 * id and the Mixpanel distinct id. The Mixpanel instance is kept in a field, so the test reads the
 * same distinct id the model was given.
 */
package com.ixlador.app.pages.feedback.viewmodel

import analytics.MixpanelApi
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.subjects.CancellationReason
import billing.AdaptyManager
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val mixpanel = MixpanelAPI.getInstance(context, "test", false)

    @Test
    fun theMailNamesTheSubjectTheCommentAndWhoSentIt() {
        val model = FeedbackViewModel(MixpanelApi(mixpanel), AdaptyManager())
        assertTrue(model.getEmailText().contains("Issue: Other"))

        // Reading result requires the sign-in task to be complete already; the uid is taken before
        // the mail is built, so it must appear in that text.
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user.uid
        model.setSelectedSubject(CancellationReason.BUGS)
        model.onCommentChanged("the chart is empty")
        val mail = model.getEmailText()

        assertTrue(mail.contains("Issue: Bugs"))
        assertTrue(mail.contains("Feedback: the chart is empty"))
        assertTrue(mail.contains("Firebase Id: $uid"))
        assertTrue(mail.contains("MixpanelDistinctID: ${mixpanel.distinctId}"))
    }
}
