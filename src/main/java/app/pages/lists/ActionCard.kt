/*
 * Draws one tappable list row: a bold "#rank" label, an image supplied by the caller, a title with
 * an optional subtitle, and a trailing arrow icon. The whole row handles the click. The text
 * column takes whatever width is left, so the rank column, spacers and arrow keep their fixed
 * sizes, and long text is cut with an ellipsis.
 */
package app.pages.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.AutoSizeText
import app.theme.ColorTokens
import dimens.DimenTokens
import com.ixlador.app.R

@Composable
fun showActionCard(
    rank: Int,
    title: String,
    subtitle: String? = null,
    image: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // fillMaxWidth sizes the row to the full width, so the tap target spans everything, including
    // the spacers and the arrow.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth(1F),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The rank label always gets a 60 dp width whatever its digit count, so "#7" and "#123"
        // take the same space and images and titles line up from row to row.
        AutoSizeText(
            "#$rank",
            Modifier.width(60.dp),
            ColorTokens.textPrimary,
            1,
            FontWeight.Bold,
            12.dp,
            28.dp
        )
        Spacer(Modifier.width(8.dp))
        // The image is placed directly in the Row, so its size comes entirely from the caller's
        // composable. Only the 8 dp and 12 dp spacers around it are fixed here.
        image()
        Spacer(Modifier.width(12.dp))

        // weight(1F) gives this column only the width left after the rank, image, spacers and 16
        // dp arrow are measured. That bounded width is what makes the one-line ellipsis cut in on
        // long titles.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ColorTokens.baseTextStyle.copy(
                    color = ColorTokens.textPrimary,
                    fontSize = DimenTokens.textSize(17F),
                    fontWeight = FontWeight.Bold,
                    lineHeight = DimenTokens.textSize(22F)
                )
            )
            // spacedBy also puts a gap around the spacer, so title to subtitle is 2 + 2 + 2 = 6
            // dp. A null subtitle leaves only the title. An empty string is non-null, so it still
            // adds the spacer and an empty line.
            if (subtitle != null) {
                Spacer(
                    Modifier.height(2.dp)
                )
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ColorTokens.baseTextStyle.copy(
                        color = ColorTokens.textSecondary,
                        fontSize = DimenTokens.textSize(16F),
                        lineHeight = DimenTokens.textSize(21F)
                    )
                )
            }
        }

        Spacer(Modifier.width(12.dp))
        // Color.Unspecified draws the drawable in its own colours instead of a tint. A null
        // contentDescription keeps the arrow out of accessibility announcements.
        Icon(
            painter = painterResource(id = R.drawable.arrow_right_icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}
