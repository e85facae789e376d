/*
 * Builds the profile screen: a scaffold with a back and search top bar, content fed from the view
 * model, and two confirmation dialogs for logout and account deletion. The content opens a dialog
 * by setting one of two remembered flags. Confirming a dialog builds an action from the view model
 * and that flag. Two launched effects watch the logout and delete-user states and run a
 * ProfileLoadEffect with the matching callback when they change.
 */
package app.profile.composables

import android.content.Context
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ColorTokens
import app.ui.ConfirmDialog
import com.ixlador.app.R
import com.ixlador.app.pages.search.view.SearchActivity
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel

@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onDeleteAccount: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val listState = rememberScrollState()
    // These use plain remember, so the flags survive recomposition but reset to false after a
    // configuration change such as rotation.
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }

    // This is collected only while the lifecycle is at least STARTED; the other view model values
    // are passed on as they are read.
    val isPremium = model.isUserPremium.collectAsStateWithLifecycle()
    val me = model.me
    val followedArtists = model.followedArtists
    val likedSongs = model.savedTracks
    val logout = model.logout
    val deleteUser = model.deleteUser

    // ProfileLoadEffect is the coroutine body. Keying on logout.value cancels and restarts it
    // whenever that value changes, and the next line does the same for deleteUser.
    LaunchedEffect(logout.value, ProfileLoadEffect(logout, onLogout))
    LaunchedEffect(deleteUser.value, ProfileLoadEffect(deleteUser, onDeleteAccount))

    Scaffold(
        topBar = {
            ProfileTopBar(
                onBack = onBack,
                context = context,
            )
        }
    ) {
        // The dialog flags are passed down so the content can open a dialog by setting one to
        // true: the logout button raises the first, the delete button the second.
        ProfileContentLambda(me, listState, isPremium, context, followedArtists, likedSongs, showLogoutDialog, showDeleteAccountDialog, logout, deleteUser)(it)
    }

    // The else-if shows at most one dialog. If both flags are true, the delete dialog wins, and
    // the logout dialog waits until the delete flag is cleared.
    if (showDeleteAccountDialog.value) {
        ConfirmDialog(
            onDismissRequest = { showDeleteAccountDialog.value = false },
            onConfirmation = { MultiActionLambda(0, model, showDeleteAccountDialog)() },
            positiveButtonText = stringResource(R.string.profile_alert_positive_button_text),
            negativeButtonText = stringResource(R.string.profile_alert_negative_button_text),
            dialogTitle = stringResource(R.string.profile_alert_dialog_title),
            dialogText = stringResource(R.string.profile_alert_dialog_delete_account_text)
        )
    } else if (showLogoutDialog.value) {
        // This uses the same text resources as the delete dialog except for the body, and a
        // NavigationActionLambda instead of a MultiActionLambda on confirm.
        ConfirmDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            onConfirmation = { NavigationActionLambda(0, model, showLogoutDialog)() },
            positiveButtonText = stringResource(R.string.profile_alert_positive_button_text),
            negativeButtonText = stringResource(R.string.profile_alert_negative_button_text),
            dialogTitle = stringResource(R.string.profile_alert_dialog_title),
            dialogText = stringResource(R.string.profile_alert_dialog_logout_text)
        )
    }
}

/** The profile's top bar: back on the left, the search page on the right. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopBar(onBack: () -> Unit, context: Context) {
    TopAppBar(
        title = ProfileScreenLambdas.titleLambda,
        navigationIcon = { IconButton(onClick = onBack, content = ProfileScreenLambdas.backIconLambda) },
        actions = {
            IconButton(
                onClick = { context.startActivity(Intent(context, SearchActivity::class.java)) },
                content = ProfileScreenLambdas.searchIconLambda
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = ColorTokens.topBar,
            titleContentColor = ColorTokens.topBarTitle
        )
    )
}
