/*
 * Builds the feedback form on FeedbackViewModel's state. The subject and comment are read from the
 * model on each composition, and edits go back through its setters. The send button is enabled
 * only while both are given, and its click hands the captured context and the model to a
 * MultiActionLambda.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.composables.MultiActionLambda
import app.subjects.CancellationReason
import app.subjects.SubjectPicker
import app.theme.AppTypography
import app.theme.ColorTokens
import app.ui.titledButton
import app.util.dpToSp
import cancellation.FeedbackField
import com.ixlador.app.R
import com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel

/**
 * The feedback form: a subject, a comment, and send, which opens the mail app with the message
 * once both are given. [onBack] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(viewModel: FeedbackViewModel = hiltViewModel(), onBack: () -> Unit) {
    // Captured during composition because the send click runs later, outside composition, and
    // needs this context.
    val context = LocalContext.current
    // Both reads use .value in composition, so any change the model makes to either recomposes the
    // form and re-evaluates the button's enabled flag.
    val subject = viewModel.selectedSubject.value
    val comment = viewModel.comment.value
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        stringResource(R.string.feedback_title),
                        style = AppTypography.base.copy(fontSize = dpToSp(18), fontWeight = FontWeight.Bold)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(painterResource(R.drawable.back_arrow), null) }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorTokens.TopBarContainer,
                    titleContentColor = ColorTokens.TopBarContent
                )
            )
        }
    ) {
        // padding(it) comes after verticalScroll, so the Scaffold's insets scroll with the form
        // rather than staying fixed.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(it)) {
            // Every CancellationReason entry is offered, the current subject is marked, and a pick
            // is passed straight to setSelectedSubject.
            SubjectPicker(
                stringResource(R.string.feedback_subject_section_title),
                CancellationReason.entries,
                subject,
                viewModel::setSelectedSubject,
            )
            FeedbackField(comment, viewModel::onCommentChanged)
            Spacer(modifier = Modifier.weight(1f))
            // Enabled needs both a subject and a non-empty comment, so a subject with a comment of
            // "" stays disabled; each click builds a new lambda and invokes it at once.
            titledButton(
                Modifier.padding(16.dp).fillMaxWidth().height(58.dp),
                stringResource(R.string.feedback_submit_button_text),
                subject != null && comment.isNotEmpty(),
                onClick = { MultiActionLambda(6, context, viewModel)() },
            )
        }
    }
}
