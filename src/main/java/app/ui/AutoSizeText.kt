/*
 * Draws centred text that shrinks itself until it fits. The font size lives in remembered state
 * and starts at maxSize. Each layout that overflows maxLines lowers it by 1dp, and that change
 * causes a new layout, until the text fits or minSize is reached.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.util.dpToSp

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    maxLines: Int = 2,
    weight: FontWeight = FontWeight.W700,
    minSize: Dp = 12.dp,
    maxSize: Dp
) {

    // Nothing keys this remember, so a new text or maxSize keeps the current smaller size. The
    // size only goes down, never up.
    var fontSize by remember { mutableStateOf(maxSize) }

    Box(modifier = modifier) {
        Text(
            text = text,
            modifier = Modifier,
            style = ColorTokens.baseTextStyle.copy(
                color = color,
                fontSize = dpToSp(fontSize),
                fontWeight = weight,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            onTextLayout = { layoutResult ->
                // Shrink by 1dp per overflowing layout until minSize is reached
                if (layoutResult.hasVisualOverflow) {
                    // With maxSize 20.dp and minSize 12.dp, there are at most eight steps. If the
                    // text still overflows at 12.dp, the ellipsis shortens it.
                    if (fontSize > minSize) {
                        fontSize -= 1.dp
                    }
                }
            }
        )
    }
}
