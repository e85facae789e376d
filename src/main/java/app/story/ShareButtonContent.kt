/*
 * Supplies the content of a row: a share icon, a 12dp gap and the localized share label. Because
 * the block runs in RowScope, it can only be placed inside a Row-based container such as a button,
 * which sets the alignment of its items.
 */
package app.story

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import dimens.DimenTokens
import com.ixlador.app.R

object ShareButtonContent {

    /**
     * The icon has the literal description "Share", while the label text comes from a resource.
     * The label keeps the base text style, with only the size changed to 18 scaled sp.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.share_icon),
            contentDescription = "Share",
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = R.string.share_story_button_title),
            style = ColorTokens.baseTextStyle.copy(
                fontSize = DimenTokens.scaledSp(18)
            )
        )
    }

}
