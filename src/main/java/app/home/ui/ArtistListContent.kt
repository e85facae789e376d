/*
 * Renders a horizontally scrolling row of artists that matches the album row's layout, but each
 * item is drawn circular. Each item is ranked by its list position and reports its Artist to
 * onArtistClick when tapped.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.Artist

// Horizontal row of ranked artists
@Composable
internal fun ArtistListContent(
    artists: List<Artist>,
    onArtistClick: (Artist) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The artist's image list may itself be null, hence the extra safe call. The name is
        // passed straight through with no empty-string fallback.
        itemsIndexed(artists) { index, artist ->
            ArtistItemRowRender(
                isCircular = true,
                imageUrl = artist.images?.firstOrNull()?.url ?: "",
                rank = index + 1,
                name = artist.name,
                onClick = { onArtistClick(artist) }
            )
        }
    }
}
