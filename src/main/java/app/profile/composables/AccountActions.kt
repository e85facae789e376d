/*
 * Lays out the account section as a padded, full-width column of two identically styled buttons,
 * one for deleting the account and one for logging out. Each click goes straight to the matching
 * caller-supplied callback, so any confirmation or sign-out work happens in the caller. The
 * visible button content comes from the ProfileButtons members.
 */
package app.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.composables.ProfileButtons.deleteAccountButton
import app.profile.composables.ProfileButtons.logoutButton
import app.theme.ColorTokens

@Composable
fun AccountActions(
    onDeletionRequest: () -> Unit,
    onLogout: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Placed first, so delete sits above logout. Both buttons share the fixed 48dp height and
        // the ColorTokens colors, so a styling change has to be made in both.
        Button(
            onClick = onDeletionRequest,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.buttonContainer,
                contentColor = ColorTokens.buttonContent
            ),
            content = deleteAccountButton
        )
        Button(
            onClick = onLogout,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.buttonContainer,
                contentColor = ColorTokens.buttonContent
            ),
            content = logoutButton
        )
    }
}
