/*
 * Holds two composable lambdas as fixed values in a singleton object: the content of the recap
 * share button, which is an 18dp icon, a 10dp gap and a semibold label laid out in the caller's
 * row, and a bare close icon. Because they are properties of an object, each lambda is built once
 * and the same instance is handed to every caller.
 */
package app.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dimens.DimenTokens
import app.theme.AppTypography
import com.ixlador.app.R

object ComposableSingletons {
    // Content of the recap share button
    val shareButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.share_icon),
            contentDescription = "Share",
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = stringResource(R.string.recap_share_button_text),
            style = AppTypography.base.copy(
                fontSize = DimenTokens.textSize(14f),
                fontWeight = FontWeight.SemiBold,
                lineHeight = DimenTokens.textSize(24f)
            )
        )
    }

    /**
     * The icon has no content description of its own, so any accessibility label for the close
     * action has to come from whatever hosts it.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close_icon),
            contentDescription = null
        )
    }
}
