/*
 * A full-size Box pins a single card row to its bottom edge. The row holds an icon, a two-line
 * text column and a close button. The banner keeps no state of its own, so whether it stays on
 * screen after onRate or onDismiss is up to the caller.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R

/**
 * The rate-the-app banner at the bottom of the screen: a tap on it asks for a rating
 * ([onRate]), the close button dismisses it.
 */
@Composable
fun RateAppBanner(modifier: Modifier? = null, onRate: () -> Unit, onDismiss: () -> Unit) {
    // A null modifier becomes a plain Modifier. Filling the size lets BottomCenter place the card
    // at the bottom of whatever area the caller gives.
    Box(modifier = (modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Modifier order matters here. The navigation-bar inset and the outer 16 dp come first as
        // a margin, then the rounded background and clickable, then the inner 16 dp. So the tap
        // area and ripple cover the whole card, including its inner padding, but not the margin.
        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(16.dp)
                .fillMaxWidth()
                .background(ColorTokens.cardBackground, RoundedCornerShape(12.dp))
                .clickable(onClick = onRate)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative only, so it has no content description.
            Image(painterResource(R.drawable.rate_icon), contentDescription = null, modifier = Modifier.size(40.dp))
            // weight(1f) gives the text all the width between the 40 dp icon and the close button.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.rate_this_app),
                    style = BaseTextStyle.copy(color = ColorTokens.textPrimary, fontSize = dpToSp(17.dp), fontWeight = FontWeight.Bold)
                )
                Text(
                    stringResource(R.string.rate_this_app_subtext),
                    style = BaseTextStyle.copy(color = ColorTokens.textSecondary, fontSize = dpToSp(14.dp))
                )
            }
            // The close button is its own click target inside the clickable row, so tapping it
            // calls onDismiss and not onRate.
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.cancel), tint = ColorTokens.iconTint)
            }
        }
    }
}
