/*
 * Shows the profile greeting card: a rounded, colored bar with a greeting, the username and a
 * subtitle on the left, and a circular avatar on the right. The avatar falls back to a tinted
 * local icon when no image URL is given; otherwise it loads the URL through RemoteImage. All text
 * comes from string resources except the username, which is passed in.
 */
package app.profile.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.util.dpToSp
import app.theme.ColorTokens
import app.theme.AppTypography
import app.ui.RemoteImage

@Composable
fun ProfileHeader(
    username: String,
    imageUrl: String
) {
    // Modifier order matters here. The first padding insets the card from the screen edges,
    // background then paints the rounded 8dp shape inside that, and the second padding moves the
    // content 24dp from the card's left edge and 16dp from its right.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(ColorTokens.headerBackground, RoundedCornerShape(8.dp))
            .padding(start = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text take only the width left after the 75dp avatar and the 8dp gap,
        // so the avatar keeps its size however long the username is.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = stringResource(R.string.profile_good_morning),
                style = AppTypography.base.copy(
                    color = ColorTokens.headerText,
                    fontSize = dpToSp(12f)
                )
            )

            // Username
            Text(
                text = username,
                style = AppTypography.base.copy(
                    color = ColorTokens.headerText,
                    fontSize = dpToSp(20f),
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = stringResource(R.string.profile_name_subtitle),
                style = AppTypography.base.copy(
                    color = ColorTokens.headerSubtitle,
                    fontSize = dpToSp(12f)
                )
            )
        }

        // Profile Image

        Box(
            modifier = Modifier
                .size(75.dp)
                .background(Color(0xFF242424), CircleShape)
                .clip(CircleShape)
        ) {
            // isBlank treats both an empty URL and one made only of spaces as missing; for
            // example, " " shows the placeholder instead of being loaded.
            if (imageUrl.isBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.profile_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .align(Alignment.Center),
                    colorFilter = ColorFilter.tint(ColorTokens.iconTint)
                )
            } else {
                // The surrounding Box clips to a circle, so the loaded image is cropped round
                // within the 75dp box.
                RemoteImage(
                    modifier = Modifier.fillMaxWidth(),
                    url = imageUrl,
                )
            }
        }
    }
}
