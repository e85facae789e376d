/*
 * Renders a titled, horizontally scrolling row of related-artist cards and passes a tapped artist
 * back through onClick. It reuses AlbumCard with the artist name and first image and passes no
 * subtitle.
 */
package songinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.composables.AlbumCard
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import app.util.dpToSp
import app.theme.ColorTokens

/**
 * A horizontal scrolling list of related artists
 */

@Composable
fun showArtists(artists: List<Artist>, onClick: (Artist) -> Unit) {
    // Only vertical padding is applied here. The title and the LazyRow add their own 16dp
    // horizontal inset, which lets cards scroll out to the edge of the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.related_artists),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ColorTokens.sectionTitleStyle.copy(color = ColorTokens.sectionTitleColor, fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )

        // Cards sit 12dp apart. An empty artists list leaves just the title above an empty row.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are identified by position. A null or empty image list gives an empty URL.
            // selected makes the card render its image as a circle.
            items(artists) { artist ->
                AlbumCard(
                    title = artist.name,
                    imageUrl = artist.images?.firstOrNull()?.url ?: "",
                    selected = true
                ) {
                    // The trailing lambda is AlbumCard's click handler. It hands back the same
                    // Artist object that was rendered.
                    onClick(artist)
                }
            }
        }
    }
}
