package app.profile.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle as baseTextStyle
import app.util.dpToSp as fontSizeOf
import com.ixlador.app.R

/**
 * Labels for the profile action buttons. Both use the same 18-size semibold style, so a style
 * change must be made in both.
 */
object ProfileButtons {
    val deleteAccountButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.request_account_deletion),
            style = baseTextStyle.copy(fontSize = fontSizeOf(18), fontWeight = FontWeight.SemiBold)
        )
    }

    val logoutButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.logout),
            style = baseTextStyle.copy(fontSize = fontSizeOf(18), fontWeight = FontWeight.SemiBold)
        )
    }
}
