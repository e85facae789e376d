/*
 * Holds reusable composable slots for paywall screens: a help button label, a close icon, and a
 * preview that renders the paywall content with a null first argument and do-nothing callbacks.
 */
package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dimens.DimenTokens
import app.theme.ColorTokens
import com.ixlador.app.R
import com.ixlador.app.pages.paywall.twoproduct.view.PaywallContent

object PaywallScreens {
    /**
     * The receiver is RowScope so the label can be passed as a button's row content; the text is
     * semibold at scaled size 14.
     */
    val helpButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.help),
            style = ColorTokens.baseTextStyle.copy(color = ColorTokens.buttonTextColor,
                fontSize = DimenTokens.scaledSp(14),
                fontWeight = FontWeight.SemiBold)
        )
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(painterResource(id = R.drawable.close_icon),
            null,
            modifier = Modifier.size(12.dp))
    }

    @Composable fun PaywallPreviewContent() {
        PaywallContent(null,
            NoOpAction,
            NoOpCallback,
            IgnoreProductSelection)
    }
}
