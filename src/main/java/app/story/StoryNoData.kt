/*
 * Renders a full-screen placeholder for a story with nothing to show: a gradient backdrop, an
 * illustration with a bold title and subtitle centered on screen, a tinted wordmark pinned to the
 * bottom, and a close button in the top-right corner. Children of the outer Box are stacked in
 * declaration order, so the gradient is drawn beneath everything and the close button is drawn
 * last, above the rest. The only behavior is passing taps on the close button to onClose, and the
 * caller's modifier decides the screen's size.
 */
package app.story

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as TextColor
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun StoryNoData(modifier: Modifier, onClose: () -> Unit) {
    // Darkened at the top and bottom, clear in the middle
    val gradientBackground = Brush.linearGradient(
        colors = listOf(
            Color.Black.copy(alpha = 0.3f),
            Color.Black.copy(alpha = 0.1f),
            Color.Transparent,
            Color.Transparent,
            Color.Transparent,
            Color.Black.copy(alpha = 0.1f),
            Color.Black.copy(alpha = 0.3f)
        )
    )

    Box(modifier = modifier) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(gradientBackground)
        )

        // Padding is applied before height, so the wordmark is 18dp tall and sits 38dp above the
        // bottom edge; FillHeight scales it to that height keeping its aspect ratio, and the tint
        // recolors it to the text color.
        Image(
            painter = painterResource(R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(TextColor)
        )

        // Main content
        Column(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative illustration fixed at 230dp square; the null content description leaves
            // it out of accessibility.
            Image(
                painter = painterResource(R.drawable.empty_story_image),
                contentDescription = null,
                modifier = Modifier.size(230.dp)
            )

            // Fixed gap between illustration and title; the whole column, this gap included, is
            // centered vertically as one block.
            Spacer(modifier = Modifier.height(120.dp))

            Text(
                text = stringResource(R.string.story_no_data_title),
                style = BaseTextStyle.copy(
                    color = TextColor,
                    fontSize = dpToSp(24f),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Filling the column's width lets the centered subtitle wrap within the 36dp side
            // padding instead of sizing to its own text.
            Text(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.story_no_data_subtitle),
                style = BaseTextStyle.copy(
                    color = TextColor,
                    fontSize = dpToSp(16f),
                    textAlign = TextAlign.Center
                )
            )
        }

        // Close button
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)
                .align(Alignment.TopEnd)
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.close_icon),
                contentDescription = null,
                tint = TextColor,
                modifier = Modifier.size(40.dp)
            )
        }
    }
}
