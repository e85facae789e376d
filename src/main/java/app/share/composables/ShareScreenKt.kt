/*
 * Draws a fixed 300 by 560 dp card for sharing: the user's name and a title in a header, then up
 * to ten ranked entries, then a logo. The card is recorded into a GraphicsLayer as it draws, so a
 * caller such as saveImageToGallery can export it as an image. ShareScreen builds the header, a
 * weighted list column of ShareItem rows and the footer. Each ShareItem shows a rank number, a
 * thumbnail, a bold title and, only when present, a subtitle. The layer is recorded again on every
 * draw pass, so it always holds the card's latest drawing.
 */
package app.share.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ProfileImage
import app.ui.modifier.ShadowDrawer
import app.theme.ColorTokens.cardBackground as CardBackground
import app.theme.ColorTokens.textPrimary as HeaderText
import app.theme.ColorTokens.textPrimary as ItemText
import app.theme.ColorTokens.accent as Primary
import app.theme.ColorTokens.textSecondary as SubtitleText
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.share.data.ShareContent

/**
 * This must be called inside a Box, because .align(Alignment.Center) comes from BoxScope and
 * centres the card in that parent.
 */
@Composable
fun BoxScope.ShareScreen(
    userName: String, contents: List<ShareContent>, titleRes: Int,
    graphicsLayer: GraphicsLayer, alignment: Alignment
) {
    Column(
        modifier = Modifier
            .size(300.dp, 560.dp)
            // Soft drop shadow drawn behind the card
            .then(Modifier.drawBehind(ShadowDrawer(8.dp, 8.dp, 8.dp, 50, Color.Black.copy(alpha = 0.5f), 0)))
            .background(CardBackground)
            .align(Alignment.Center)
            // Record the card into the layer so it can be exported as an image
            .drawWithContent {
                // This modifier comes after the shadow and background in the chain, so drawContent
                // here records only the column's children; the card fill and the shadow are not
                // part of the layer.
                graphicsLayer.record { this@drawWithContent.drawContent() }
                // Recording alone puts nothing on screen; drawLayer paints the recorded layer so
                // the card still appears.
                drawLayer(graphicsLayer)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the leftover width in the row and pushes the title
            // column to the end.
            Text(
                text = userName,
                style = BaseTextStyle.copy(
                    color = Primary,
                    fontSize = dpToSp(24f),
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.weight(1f)
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(titleRes),
                    style = BaseTextStyle.copy(
                        color = HeaderText,
                        fontSize = dpToSp(17f),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dpToSp(18f)
                    ),
                )
                // This fixed caption matches the take(10) limit on the list below.
                Text(
                    "Top 10",
                    style = BaseTextStyle.copy(
                        color = HeaderText,
                        fontSize = dpToSp(15f),
                        fontStyle = FontStyle.Normal,
                        lineHeight = dpToSp(18f)
                    )
                )
            }
        }
        // weight(1f) gives the list all the height left in the fixed 560 dp card after the header
        // and the footer logo.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first ten entries are shown, and index + 1 turns the zero-based position
            // into a rank, so the third entry shows "#3". An empty list leaves this area blank.
            contents.take(10).forEachIndexed { index, content ->
                ShareItem(index + 1, content.title, content.subtitle, content.image)
            }
        }
        // A null description marks the logo as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier.padding(12.dp).height(22.dp)
        )
    }
}
    
@Composable
fun ShareItem(index: Int, title: String, subtitle: String, imageUrl: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 48 dp width keeps the thumbnails lined up whether the rank has one digit or
        // two.
        Text("#$index", style = BaseTextStyle.copy(color = ItemText, fontSize = dpToSp(22f), fontWeight = FontWeight.Bold), modifier = Modifier.width(48.dp))
        ProfileImage(imageUrl, 42.dp, RoundedCornerShape(4.dp))
        Spacer(Modifier.width(8.dp))
        // weight(1f) lets the text fill the width left after the 48 dp rank, the 42 dp image and
        // the 8 dp spacer.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(title, style = BaseTextStyle.copy(color = ItemText, fontSize = dpToSp(13f), fontWeight = FontWeight.Bold, lineHeight = dpToSp(16f)))
            // A blank or whitespace-only subtitle is left out, so the entry shows only its title
            // line.
            if (subtitle.isNotBlank()) Text(subtitle, style = BaseTextStyle.copy(color = SubtitleText, fontSize = dpToSp(12f), lineHeight = dpToSp(15f)))
        }
    }
}
