/*
 * Shows a two-button confirmation dialog styled from ColorTokens. The caller controls whether it
 * is shown: confirming only calls onConfirmation, while the negative button and an outside tap or
 * back press both call onDismissRequest. In either case the caller must stop composing the dialog
 * to close it.
 */
package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.ColorTokens
import app.util.dpToSp

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    positiveButtonText: String,
    negativeButtonText: String,
    dialogTitle: String,
    dialogText: String
) {
    AlertDialog(
        containerColor = ColorTokens.dropdownBackground,
        onDismissRequest = remember(onDismissRequest) { { onDismissRequest() } },
        confirmButton = {
            TextButton(onClick = remember(onConfirmation) { { onConfirmation() } }) {
                Text(
                    positiveButtonText,
                    style = ColorTokens.defaultTextStyle.copy(color = ColorTokens.spotifyGreen, fontSize = 16.dpToSp)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = remember(onDismissRequest) { { onDismissRequest() } }) {
                Text(
                    negativeButtonText,
                    style = ColorTokens.defaultTextStyle.copy(color = ColorTokens.spotifyGreen, fontSize = 16.dpToSp)
                )
            }
        },
        title = {
            Text(
                dialogTitle,
                style = ColorTokens.defaultTextStyle.copy(fontSize = 20.dpToSp)
            )
        },
        text = {
            Text(
                dialogText,
                style = ColorTokens.defaultTextStyle.copy(fontSize = 16.dpToSp)
            )
        }
    )
}
