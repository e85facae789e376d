/*
 * Renders the cancellation feedback form as a scrollable column holding a reason picker, a
 * free-text field and a submit button. Displayed values are read from the two State objects, and
 * picks and edits go to the view model, so the composable keeps no state of its own. The button's
 * enabled flag is recomputed on each recomposition. On click it runs CancelReasonEmailAction,
 * which receives the view model, context, launcher and feedback state.
 */
package app.subscription.ui

import app.paywall.CancelReasonEmailAction
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.titledButton
import app.subjects.CancellationReason
import cancellation.FeedbackField
import app.subjects.SubjectPicker
import com.ixlador.app.R
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel

/**
 * Reading reasonState and feedbackState here means a change to either recomposes the form. The
 * launcher is only passed through to the submit action.
 */
@Composable
fun ManageSubscriptionContent(
    paddingValues: PaddingValues,
    scrollState: ScrollState,
    reasonState: State<CancellationReason?>,
    viewModel: ManageSubscriptionViewModel,
    feedbackState: State<String>,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // The scroll modifier comes before padding, so the padding sits inside the scrolled content
    // and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(paddingValues),
    ) {
        // Offers four reasons in this fixed order. The highlighted one is reasonState's current
        // value, and a new pick goes to setSelectedSubject.
        SubjectPicker(
            stringResource(R.string.subscription_manage_section_title),
            listOf(
                CancellationReason.TOO_EXPENSIVE,
                CancellationReason.NO_LONGER_NEEDED,
                CancellationReason.TECHNICAL_ISSUE,
                CancellationReason.OTHER,
            ),
            reasonState.value,
            viewModel::setSelectedSubject,
        )
        // Shows the current feedback text and sends each edit to onCommentChanged.
        FeedbackField(feedbackState.value, viewModel::onCommentChanged)
        Spacer(modifier = Modifier.weight(1f))
        // Submitting needs a selected reason and non-empty feedback text
        titledButton(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(58.dp),
            stringResource(R.string.feedback_submit_button_text),
            reasonState.value != null && feedbackState.value.isNotEmpty(),
            onClick = CancelReasonEmailAction(viewModel, context, launcher, feedbackState),
        )
    }
}
