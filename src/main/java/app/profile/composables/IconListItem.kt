/*
 * Draws one tappable row with a leading icon, a title with an optional subtitle, and a trailing
 * arrow. The whole row is a single click target that calls onClick. The text column stretches, so
 * the arrow sits at the right edge.
 */
package app.profile.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.util.dpToSp
import app.theme.ColorTokens
import app.theme.AppTypography

@Composable
fun IconListItem(
    icon: Painter,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the 16dp side padding. The height
    // stays fixed at 52dp whether or not a subtitle is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {

        // An Unspecified tint keeps the painter's own colors, and a null contentDescription leaves
        // the icon out of accessibility announcements.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        // weight(1f) gives the text all the width left after both icons and the spacing, which
        // pushes the arrow to the end.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                text = title,
                style = AppTypography.base.copy(
                    color = ColorTokens.itemTitle,
                    fontSize = dpToSp(18f)
                )
            )

            // A null subtitle renders only the title; an empty string still adds a second Text.
            subtitle?.let {
                Text(
                    text = it,
                    style = AppTypography.base.copy(
                        color = ColorTokens.itemSubtitle,
                        fontSize = dpToSp(14f)
                    )
                )
            }
        }

        Icon(
            painter = painterResource(R.drawable.arrow_right_icon),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
