package app.profile.composables

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.ConfirmDialog
import com.ixlador.app.R
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel

/**
 * Renders the profile page; the default model comes from hiltViewModel(), so callers only pass the
 * three navigation callbacks.
 */
@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onDeleteAccount: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val listState = rememberScrollState()
    // Plain remember keeps these flags only for this composition; they reset to false when the
    // activity is recreated.
    val showDeleteAccountDialog = remember { mutableStateOf(false) }
    val showLogoutDialog = remember { mutableStateOf(false) }

    // Collects only while the lifecycle is at least STARTED.
    val isPremium = model.isUserPremium().collectAsStateWithLifecycle()
    val me = model.me
    val followedArtists = model.followedArtists
    val likedSongs = model.savedTracks
    val logout = model.logout
    val deleteUser = model.deleteUser

    // Keyed on logout.value, so the block runs on first composition and again every time that
    // value changes.
    LaunchedEffect(logout.value) { app.profile.composables.ProfileLoadEffect(onLogout) }
    // Same keying as above: a new deleteUser value cancels the running block and starts another.
    LaunchedEffect(deleteUser.value) { deleteUser.value.DeleteAccountEffect(onDeleteAccount) }

    Scaffold(
        topBar = {
            ProfileTopBar(
                onBack = onBack,
                context = context,
            )
        }
    ) {
        // The dialog flags are passed down so the content can open a dialog by setting one to
        // true.
        ProfileContent(me, listState, isPremium, context, followedArtists, likedSongs, showDeleteAccountDialog, showLogoutDialog, logout, deleteUser)
    }

    // Only one dialog is shown at a time; if both flags are true, the delete dialog wins.
    if (showDeleteAccountDialog.value) {
        ConfirmDialog(
            onDismiss = { showDeleteAccountDialog.value = false },
            handleConfirmation = { model.showDeleteAccountConfirmation(showDeleteAccountDialog) },
            positiveButtonText = stringResource(R.string.profile_alert_positive_button_text),
            negativeButtonText = stringResource(R.string.profile_alert_negative_button_text),
            title = stringResource(R.string.profile_alert_dialog_title),
            text = stringResource(R.string.profile_alert_dialog_delete_account_text)
        )
    } else if (showLogoutDialog.value) {
        ConfirmDialog(
            onDismiss = { showLogoutDialog.value = false },
            handleConfirmation = { model.showLogoutConfirmation(showLogoutDialog) },
            positiveButtonText = stringResource(R.string.profile_alert_positive_button_text),
            negativeButtonText = stringResource(R.string.profile_alert_negative_button_text),
            title = stringResource(R.string.profile_alert_dialog_title),
            text = stringResource(R.string.profile_alert_dialog_logout_text)
        )
    }
}
