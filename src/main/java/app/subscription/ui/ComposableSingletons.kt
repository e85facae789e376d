/*
 * Holds composable lambdas for the manage-subscription screen's back icon, title and body. Each is
 * a property initialised once, so every read returns the same lambda instance.
 */
package app.subscription.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixlador.app.R
import components.ManageSubscriptionScreen
import dimens.DimenTokens
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTypography

internal object ComposableSingletons {
    /**
     * A null contentDescription means accessibility services do not announce the icon.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_arrow),
            contentDescription = null,
        )
    }

    /**
     * The copy keeps the rest of bold18, sets the size through DimenTokens.scaledSp(18) and forces
     * bold weight.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manage_subscription),
            style = AppTypography.bold18.copy(
                fontSize = DimenTokens.scaledSp(18),
                fontWeight = FontWeight.Bold,
            ),
        )
    }

    /**
     * Both cancel callbacks are empty lambdas, so those actions do nothing from this screen.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        ManageSubscriptionScreen(onCancelWarningClick = {}, onCancelClick = {})
    }
}
