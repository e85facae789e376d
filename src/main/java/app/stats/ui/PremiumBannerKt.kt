/*
 * Draws a tappable promotional card: a cropped image filling a 230 dp tall box with rounded
 * corners, and a gradient text bar pinned to its bottom edge. The bar holds a title and subtitle
 * on the left and a pill-shaped button label on the right. Taps anywhere on the card go to the
 * caller's onClick, so the caller decides what a tap opens.
 */
package app.stats.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.theme.ColorTokens
import app.theme.AppTypography
import app.util.dpToSp

@Composable
fun PremiumBanner(
    onClick: () -> Unit
) {
    // Modifier order matters: padding comes before clickable, so the 16/8 dp margin is outside the
    // tap area, and clip comes after, so the image and bar are cut to the 8 dp rounded corners.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable {
                onClick()
            }
            .clip(RoundedCornerShape(8.dp))
    ){
        // A null content description leaves the image out of accessibility services. Crop scales
        // it to cover the whole box and trims the overflow.
        Image(
            painterResource(R.drawable.stats_premium_banner_image),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Text bar laid over the bottom of the banner image
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(ColorTokens.BannerBackground))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the text column all width the button leaves free, so long text wraps
            // here while the pill keeps its natural width.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Title and subtitle share the banner text color and differ only in size, weight
                // and line height passed through dpToSp.
                Text(
                    stringResource(R.string.stats_premium_banner_title),
                    style = AppTypography.Body.copy(
                        color = ColorTokens.BannerText,
                        fontSize = dpToSp(17),
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = dpToSp(22)
                    )
                )
                Text(
                    stringResource(R.string.stats_premium_banner_subtitle),
                    style = AppTypography.Body.copy(
                        color = ColorTokens.BannerText,
                        fontSize = dpToSp(16),
                        fontWeight = FontWeight.W400,
                        lineHeight = dpToSp(18)
                    )
                )
            }
            // A fixed 30 dp height with CircleShape fully rounds both ends into a pill. The
            // horizontal padding sizes it around the label.
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .background(ColorTokens.BannerButtonBackground, CircleShape)
                    .padding(horizontal = 12.dp),
            ){
                // The label has no click handler of its own, so taps on it reach the outer box's
                // clickable.
                Text(
                    stringResource(R.string.stats_premium_banner_button_title),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.Body.copy(
                        color = ColorTokens.BannerButtonText,
                        fontSize = dpToSp(14),
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
