/*
 * Shows a full-width tappable row that links to another page. It holds a round profile image, a
 * title and subtitle column that takes the spare width, and a right-arrow icon. The whole row
 * calls onClick. The title is bold 18 and the subtitle medium 16, in the theme's primary and
 * secondary text colours.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.util.dpToSp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textSecondary as LinkSubtitleColor
import app.theme.ColorTokens.textPrimary as LinkTitleColor

@Composable
fun LinkCard(title: String, subtitle: String, imageUrl: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 16dp padding is part of the touch target and the
    // ripple covers the whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(imageUrl, shape = CircleShape)
        // weight(1f) gives the text all the width left after the image and icon. Long text then
        // wraps here and the arrow stays at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                style = BaseTextStyle.copy(
                    color = LinkTitleColor,
                    fontSize = dpToSp(18f),
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                subtitle,
                style = BaseTextStyle.copy(
                    color = LinkSubtitleColor,
                    fontSize = dpToSp(16f),
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // The icon has a null content description, so accessibility services skip it and only the
        // texts describe the row.
        Icon(
            painterResource(R.drawable.arrow_right_icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White
        )
    }
}
