/*
 * Holds one reusable composable lambda that draws the recap invite label as white semibold text on
 * the shared base text style.
 */
package app.recap.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R

object RecapButtons {
    /**
     * Typed as a RowScope extension, so it can be handed directly to any slot declared as
     * RowScope.() -> Unit; the label is looked up from resources each time it composes.
     */
    val inviteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.recap_invite_button_text),
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(14f),
                fontWeight = FontWeight.SemiBold,
                lineHeight = dpToSp(22f)
            )
        )
    }
}
