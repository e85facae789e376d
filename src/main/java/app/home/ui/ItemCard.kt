/*
 * Renders one tappable list row: a profile image, a title over a subtitle, and a trailing element
 * chosen by whether a duration label is given. A non-null durationText shows a timer icon above
 * that text, while null shows a right arrow instead. The whole row is one click target that calls
 * onClick.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ProfileImage
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as PrimaryTextColor
import app.theme.ColorTokens.textSecondary as SecondaryTextColor
import app.util.dpToSp
import com.ixlador.app.R

/**
 * imageUrl is passed straight to ProfileImage. Title and subtitle are shown as given, with no line
 * or overflow limits set here.
 */
@Composable
fun ItemCard(
    title: String,
    subtitle: String,
    imageUrl: String,
    durationText: String? = null,
    onClick: () -> Unit
) {
    // clickable sits on the Row, so taps anywhere in it, including on the image and the trailing
    // icon, go to onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileImage(
            imageUrl = imageUrl
        )

        // weight(1f) lets the text column take all the width left after the image and the trailing
        // element, which pushes that element to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = title,
                style = BaseTextStyle.copy(
                    color = PrimaryTextColor,
                    fontSize = dpToSp(17.dp),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(22.dp)
                )

            )

            Text(
                text = subtitle,
                style = BaseTextStyle.copy(
                    color = SecondaryTextColor,
                    fontSize = dpToSp(16.dp),
                    lineHeight = dpToSp(21.dp)
                )
            )
        }

        // Only null is checked here. An empty string still takes this branch and shows the timer
        // icon with blank text under it.
        if (durationText != null) {
            // The icon and its label are centered on each other and share the same fixed color
            // value rather than a theme token.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(R.drawable.timer_icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF343434)
                )
                Text(
                    text = durationText, style =
                        BaseTextStyle.copy(
                            color = Color(0xFF343434),
                            fontSize = dpToSp(12.dp),
                            lineHeight = dpToSp(21.dp)
                        )
                )
            }
        } else {
            // The arrow is smaller than the timer icon (16dp against 20dp) and is tinted white.
            Icon(
                painter = painterResource(R.drawable.arrow_right_icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
