/*
 * Groups the slot contents for the recap paywall popup: a white label for the main button, a 12dp
 * close icon and a help label in a theme color. Each one is a stored lambda rather than a
 * function, so callers pass it as a slot value instead of calling it. All three only read
 * resources and theme values, so nothing is shared or mutated between them.
 */
package app.recap.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens.buttonTextColor as HelpTextColor
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R

object RecapPaywallButtons {
    /**
     * Uses the same size and weight as the invite label, but sets no line height, so the base
     * style's line height applies.
     */
    val paywallButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.recap_paywall_popup_button_text),
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(14f),
                fontWeight = FontWeight.SemiBold
            )
        )
    }

    /**
     * Has no RowScope receiver, unlike the two labels, so it fits plain composable slots. Its null
     * contentDescription leaves the icon with no spoken label for accessibility services.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close_icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
    }

    /**
     * Matches the paywall label's size and weight. It takes its color from the aliased theme token
     * instead of white.
     */
    val helpButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.help),
            style = BaseTextStyle.copy(
                color = HelpTextColor,
                fontSize = dpToSp(14f),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
