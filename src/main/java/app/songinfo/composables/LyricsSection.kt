/*
 * Renders a titled lyrics card whose body is picked from two inputs: whether lyrics exist and
 * whether the user is premium. Premium users with lyrics see the full text. Non-premium users see
 * a fixed-height preview under a fading overlay with a button. Null lyrics show a warning
 * placeholder with a button for every user. Both buttons call the same onShowMoreClick, and the
 * composable keeps no state beyond its three parameters.
 */
package app.songinfo.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textSecondary as BodyTextColor
import app.theme.ColorTokens.cardBackground as CardBackgroundColor
import app.theme.ColorTokens.textPrimary as TitleTextColor
import app.ui.ButtonVariant
import app.ui.IxlaDorGradientButton
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun LyricsSection(
    lyrics: String?,
    isPremium: Boolean,
    onShowMoreClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringResource(R.string.lyrics),
            style = BaseTextStyle.copy(
                color = TitleTextColor,
                fontSize = 18.dp.dpToSp(),
                fontWeight = FontWeight.SemiBold
            )
        )
        // Children stack in declaration order, so the later gradient and button draw over the
        // text, and the Box takes its tallest child's height, 180dp in the preview case. Clipping
        // after the background keeps that overlay inside the 8dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CardBackgroundColor, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        ) {
            // An empty string is still non-null, so it takes this branch and shows an empty text
            // area instead of the placeholder.
            if (lyrics != null) {
                // For non-premium users the height comes before the padding, so the 16dp padding
                // sits inside the 180dp and leaves 148dp for text. Premium users get the text at
                // its natural height.
                Text(
                    text = lyrics,
                    modifier = if (isPremium) Modifier
                        .padding(16.dp)
                    else Modifier
                        .height(180.dp)
                        .padding(16.dp),
                    style = BaseTextStyle.copy(
                        color = BodyTextColor,
                        fontSize = 18.dp.dpToSp()
                    )
                )
                // Premium users with lyrics get no overlay or button. The overlay's 180dp matches
                // the text, and its alpha rises from 0.2 to 0.95, so the first lines stay readable
                // and the last fade out.
                if (!isPremium) {
                    // Fades the cut-off lyrics preview into the card background
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(180.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(
                                        CardBackgroundColor.copy(alpha = 0.2f),
                                        CardBackgroundColor.copy(alpha = 0.8f),
                                        CardBackgroundColor.copy(alpha = 0.95f)
                                    )
                                )
                            )
                    )
                    // Padding precedes height, so the button takes 48dp plus 24dp on each side. At
                    // BottomCenter, its bottom edge sits 24dp above the card's bottom, over the
                    // most opaque part of the gradient.
                    IxlaDorGradientButton(
                        text = stringResource(R.string.lyric_premium_button_title),
                        modifier = Modifier
                            .padding(24.dp)
                            .height(48.dp)
                            .align(Alignment.BottomCenter),
                        variant = ButtonVariant.Primary,
                        onClick = onShowMoreClick
                    )
                }
            } else {
                // Shown whenever lyrics is null, premium or not, with the same button title as the
                // preview but the Secondary variant.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 42.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.warning_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.no_lyric_found_title),
                        style = BaseTextStyle.copy(
                            color = BodyTextColor,
                            fontSize = 20.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    IxlaDorGradientButton(
                        text = stringResource(R.string.lyric_premium_button_title),
                        modifier = Modifier
                            .height(48.dp),
                        variant = ButtonVariant.Secondary,
                        onClick = onShowMoreClick
                    )
                }
            }
        }
    }
}
