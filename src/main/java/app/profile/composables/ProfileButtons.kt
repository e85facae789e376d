/*
 * Holds the labels for the profile's delete-account and logout buttons as RowScope lambdas for
 * button content slots. Each label is a Text in a semibold style sized by dpToSp(18).
 */
package app.profile.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R

object ProfileButtons {
    /**
     * This lambda is created once with the object, so every use gets the same instance.
     */
    val deleteAccountButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.request_account_deletion),
            style = BaseTextStyle.copy(fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )
    }

    val logoutButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.logout),
            style = BaseTextStyle.copy(fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )
    }
}
