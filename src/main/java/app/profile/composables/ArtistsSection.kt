/*
 * Lays out a titled row of artists that scrolls sideways, with each artist shown as a round
 * picture and a one-line name under it. ArtistsSection gets the title from a string resource and
 * turns each Artist into an ArtistCard. It passes the first image URL and a lambda that reports
 * that artist when the card is tapped. ArtistCard takes only plain values, so it does not depend
 * on Artist. Neither function keeps state; each draws what its parameters say.
 */
package app.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.Artist
import app.theme.ColorTokens
import dimens.DimenTokens
import app.ui.RemoteImage

/**
 * titleRes must be a string resource id. Artists appear in list order, and an empty list still
 * shows the title above an empty row.
 */
@Composable
fun ArtistsSection(
    titleRes: Int,
    artists: List<Artist>,
    onClick: (Artist) -> Unit
) {
    // spacedBy(16.dp) puts the gap between the title and the row. The vertical padding spaces the
    // whole section from whatever sits above and below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(titleRes),
            style = ColorTokens.bodyStyle.copy(
                fontSize = DimenTokens.textSize(24),
                color = ColorTokens.titleText,
                fontWeight = FontWeight.Bold
            ),
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // contentPadding insets the first and last cards by 16dp, the same as the title's inset.
        // Unlike plain padding, it lets cards scroll through that margin.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // If images is null or empty, the URL falls back to an empty string. Each card's
            // lambda captures its own artist, so a tap reports the right item.
            items(artists) { artist ->
                ArtistCard(
                    name = artist.name,
                    imageUrl = artist.images?.firstOrNull()?.url ?: "",
                    onClick = { onClick(artist) }
                )
            }
        }
    }
}

@Composable
fun ArtistCard(
    name: String,
    imageUrl: String,
    onClick: () -> Unit
) {
    // The column is as wide as the 78dp picture, so a long name is cut with an ellipsis at the
    // picture's edge. Because clickable is on the column, the picture and the name form one tap
    // target.
    Column(
        modifier = Modifier
            .width(78.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes after size, so the 78dp square is cropped to a circle.
        RemoteImage(
            Modifier
                .size(78.dp)
                .clip(CircleShape),
            imageUrl,
            false
        )

        Spacer(Modifier.height(10.dp))
        Text(
            text = name,
            style = ColorTokens.bodyStyle.copy(
                fontSize = DimenTokens.textSize(14),
                color = ColorTokens.primaryText,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
