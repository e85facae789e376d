/*
 * The screen holds one activity-result launcher and passes it, with the context, down to
 * ManageSubscriptionContent. It also passes the view model's selectedSubject and comment along
 * with the view model itself. By default the view model comes from Hilt, scoped to the nearest
 * navigation entry or activity.
 */
package components

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.subscription.ui.ComposableSingletons
import app.subscription.ui.ManageSubscriptionContent
import app.theme.ColorTokens
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel

/**
 * The manage-subscription screen: a top bar whose back arrow is [onCancelClick], and the reasons
 * form. When the mail app that the form opens returns, [onCancelWarningClick] follows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageSubscriptionScreen(
    viewModel: ManageSubscriptionViewModel = hiltViewModel(),
    onCancelWarningClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    val context = LocalContext.current
    // The result code is ignored, so a cancel from the launched app triggers onCancelWarningClick
    // just like an OK does.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCancelWarningClick()
    }
    // The scaffold's content padding (it) is passed to the content so the form starts below the
    // top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletons.titleLambda,
                navigationIcon = { IconButton(onClick = onCancelClick, content = ComposableSingletons.backIconLambda) },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = ColorTokens.TopBarContainer,
                    titleContentColor = ColorTokens.TopBarContent
                )
            )
        }
    ) {
        // The scroll state is remembered here, so the form keeps its position across
        // recompositions of this screen.
        ManageSubscriptionContent(
            it, rememberScrollState(), viewModel.selectedSubject, viewModel, viewModel.comment, context, launcher
        )
    }
}
