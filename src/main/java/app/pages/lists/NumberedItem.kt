/*
 * Draws a tappable vertical list item: the caller's image on top, then a bold "rank. title" line
 * and an optional subtitle in the secondary colour. Both lines are cut to one line with an
 * ellipsis, and both take their font size from the size argument.
 */
package app.pages.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import dimens.DimenTokens

@Composable
fun showNumberedItem(
    rank: Int,
    title: String,
    subtitle: String? = null,
    size: Int,
    image: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // Larger size levels give smaller text.
    val fontSize = 20 - size * 2
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(1F)
    ) {
        image()
        Spacer(Modifier.height(8.dp))
        // The computed value is passed to DimenTokens.textSize as a Float. For example, size 0
        // gives 20 and size 3 gives 20 - 6 = 14.
        Text(
            text = "$rank. $title",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ColorTokens.baseTextStyle.copy(
                color = ColorTokens.textPrimary,
                fontSize = DimenTokens.textSize(fontSize.toFloat()),
                fontWeight = FontWeight.Bold
            )
        )
        // The subtitle uses the same computed size as the title but is not bold and has no rank
        // prefix. A non-null empty string still adds the 2 dp spacer.
        if (subtitle != null) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = subtitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ColorTokens.baseTextStyle.copy(
                    color = ColorTokens.textSecondary,
                    fontSize = DimenTokens.textSize(fontSize.toFloat())
                )
            )
        }
    }
}
