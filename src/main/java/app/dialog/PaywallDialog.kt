package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.ConfirmDialog
import com.ixlador.app.R

/** A paywall's help: confirming restores the purchases. */
@Composable
fun PaywallDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) = ConfirmDialog(
    onDismiss, onConfirm,
    stringResource(R.string.restore_purchases), stringResource(R.string.cancel),
    stringResource(R.string.help), stringResource(R.string.restore_purchases_text),
)
