/*
 * Draws a tappable promotion banner for the profile screen. It is a rounded card with a fixed
 * height of 90 dp and a vertical gradient background. An icon tile sits on the left, and a title
 * and subtitle are stacked on the right. A tap anywhere on the card calls onClick.
 */
package app.profile.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.AppTypography
import app.util.dpToSp
import com.ixlador.app.R
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight

@Composable
fun PremiumBanner(onClick: () -> Unit) {
    // Modifier order matters here. The first padding is a margin outside the painted card. Clip
    // comes before clickable, so the touch ripple stays inside the 8 dp rounded corners. The last
    // padding is inside the clickable area, so taps on the 12 dp inset still fire onClick.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(90.dp)
            .background(Brush.verticalGradient(ColorTokens.BannerBackground), RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tile is a fixed 70 dp inside the 90 dp row, so centring it vertically leaves 10 dp
        // above and below.
        Box(
            modifier = Modifier
                .size(70.dp)
                .background(Color(0xFF242424), RoundedCornerShape(8.dp))
        ) {
            // The content description is null, so accessibility services skip the icon and read
            // only the two texts.
            Icon(
                painter = painterResource(id = R.drawable.lifetime_icon),
                contentDescription = null,
                modifier = Modifier.size(42.dp).align(Alignment.Center),
                tint = ColorTokens.BannerIcon
            )
        }
        // The Row measures the Box first, so fillMaxWidth here takes only the width left after the
        // 70 dp tile and the 12 dp gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Font sizes are written in dp and turned into sp by dpToSp.
            Text(
                text = stringResource(id = R.string.profile_premium_banner_title),
                style = AppTypography.Base.copy(
                    color = ColorTokens.BannerTitle,
                    fontSize = dpToSp(16.dp),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = stringResource(id = R.string.profile_premium_banner_subtitle),
                style = AppTypography.Base.copy(
                    color = ColorTokens.BannerSubtitle,
                    fontSize = dpToSp(12.dp)
                )
            )
        }
    }
}
