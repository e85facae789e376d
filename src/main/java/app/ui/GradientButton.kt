/*
 * Draws a pill-shaped button filled with a horizontal gradient chosen by ButtonVariant. Primary
 * runs from the accent to spotifyGreen with black text. Secondary uses BannerBackground's two
 * greys with white text. The caller's modifier sets the size, and the label is bold and centred.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.util.dpToSp

/** The looks of [IxlaDorGradientButton]: the accent call to action, and a quieter grey one. */
enum class ButtonVariant(val colors: List<Color>, val textColor: Color) {
    /**
     * The colour list is passed straight to Brush.horizontalGradient, so it needs at least two
     * stops.
     */
    Primary(listOf(ColorTokens.accent, ColorTokens.spotifyGreen), ColorTokens.buttonText),
    Secondary(ColorTokens.BannerBackground, ColorTokens.textPrimary)
}

/** A pill-shaped button on its variant's horizontal gradient; the caller's modifier sets its size. */
@Composable
fun IxlaDorGradientButton(text: String, modifier: Modifier, variant: ButtonVariant, onClick: () -> Unit) {
    // The caller's modifier comes first, so its size bounds everything after it. Clipping before
    // background and clickable keeps both the fill and the touch ripple inside the pill. A 50
    // percent corner gives round ends at any height. The padding comes last, so it only insets the
    // text and does not shrink the gradient.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(Brush.horizontalGradient(variant.colors))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, style = BaseTextStyle.copy(color = variant.textColor, fontSize = dpToSp(16), fontWeight = FontWeight.Bold))
    }
}
