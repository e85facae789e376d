/*
 * Renders one ranked-item card: a 78dp image clipped to a circle or rounded square, a 10dp gap,
 * then a single-line caption. The caption reads "#rank name" with only the "#rank" part in the
 * accent colour. GradientOverlay is drawn over the caption so long names fade into black at the
 * right edge instead of ending abruptly.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.RemoteImage
import app.theme.ColorTokens
import dimens.DimenTokens

@Composable
fun ArtistItemRowRender(isCircular: Boolean, imageUrl: String, rank: Int, name: String, onClick: () -> Unit) {
    // The 78dp width matches the image size, so the caption cannot grow wider than the image, and
    // the click area covers both image and caption.
    Column (modifier = Modifier.width(78.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        // A circle for artists, an 8dp rounded square for albums and tracks.
        RemoteImage(modifier = Modifier.size(78.dp).clip(if (isCircular) CircleShape else RoundedCornerShape(8.dp)), url = imageUrl)
        Spacer(modifier = Modifier.height(10.dp))
        // For rank 3 and name "Blue", this builds "#3 Blue", where the space and name keep the
        // base style and only "#3" takes the accent colour.
        Text(buildAnnotatedString {
            withStyle(style = SpanStyle(color = ColorTokens.accentColor)) {
                append("#$rank")
            }
            append(" ")
            append(text = name)
        }, modifier = Modifier.drawWithContent(GradientOverlay), style = ColorTokens.baseTextStyle.copy(color = ColorTokens.cardTitleColor, fontSize = DimenTokens.scaledSp(13f), fontWeight = FontWeight.SemiBold), maxLines = 1)
    }
}
