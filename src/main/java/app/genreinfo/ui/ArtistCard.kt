/*
 * Draws one artist as a tappable row: a circular 86dp profile image, then a column with the bold
 * name and, when genres are present, a horizontally scrolling row of pill-shaped genre chips. The
 * card holds no state and is redrawn purely from the Artist and click action it is given.
 */
package app.genreinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.Artist
import dimens.DimenTokens
import app.ui.ProfileImage
import app.theme.ColorTokens
import app.theme.AppTypography

@Composable
fun ArtistCard(
    artist: Artist,
    onClick: () -> Unit
) {
    // Modifier order matters here: clickable comes before padding, so the 16dp and 12dp padding
    // lies inside the click area and the whole row, not just its content, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first image's url is used; a null images list, an empty list or a null url all
        // become an empty string.
        ProfileImage(
            imageUrl = artist.images?.firstOrNull()?.url.orEmpty(),
            size = 86.dp,
            shape = CircleShape
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = artist.name,
                style = AppTypography.body.copy(
                    color = ColorTokens.artistName,
                    fontSize = DimenTokens.size(18),
                    fontWeight = FontWeight.Bold
                )
            )

            // A null genres list skips the chip row entirely, while an empty list still adds a
            // LazyRow that simply has no chips.
            artist.genres?.let { genreList ->
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    items(genreList) { name ->
                        // Genre chip
                        Box(
                            modifier = Modifier
                                .height(28.dp)
                                .background(ColorTokens.surface, RoundedCornerShape(50))
                                .padding(horizontal = 12.dp)
                        ) {
                            Text(
                                text = name,
                                modifier = Modifier.align(Alignment.Center),
                                style = AppTypography.body.copy(
                                    color = ColorTokens.chipText,
                                    fontSize = DimenTokens.size(14)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
