/*
 * Draws a fixed-height premium promotion block with a darkening gradient behind a centered title,
 * a subtitle and a button. A press on the button is passed straight to onClick. Both texts share
 * one style apart from color, and all wording comes from string resources.
 */
package app.pages.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.titledButton
import app.theme.ColorTokens.accent as AccentColor
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textSecondary as SubtitleTextColor
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun PremiumBanner(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Order matters here. Size and gradient come before the 48 dp side padding, so the gradient
    // spans the full width while the content is inset. The caller's modifier is chained last, so
    // it acts inside that padding rather than on the outer block. The gradient's opacity rises
    // along its stops, starting at zero alpha, and by default it runs diagonally from top-left to
    // bottom-right.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(188.dp)
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0x020202), Color(0xD9020202), Color(0xD9020202),
                        Color(0xE6020202), Color(0xFF020202)
                    )
                )
            )
            .padding(horizontal = 48.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The three spacers and the button take a fixed 112 dp (16 + 4 + 16 + 76) of the 188 dp
        // height. Arrangement.Center splits whatever the two text lines leave equally above and
        // below.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.top_premium_banner_title),
            style = BaseTextStyle.copy(
                color = AccentColor,
                fontSize = dpToSp(22.dp),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(28.dp)
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.top_premium_banner_subtitle),
            style = BaseTextStyle.copy(
                color = SubtitleTextColor,
                fontSize = dpToSp(22.dp),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(28.dp)
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Padding comes before height, so the 44 dp height applies inside a 16 dp margin on every
        // side and the button takes 76 dp vertically.
        titledButton(
            modifier = Modifier.padding(16.dp).height(44.dp),
            title = stringResource(R.string.top_premium_banner_button_title),
            smallerWidth = true,
            roundCornerRadius = 16f,
            icon = TopComposableSingletons.lifetimeIconLambda,
            onClick = onClick
        )
    }
}
