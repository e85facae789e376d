/*
 * Renders a horizontally scrolling row of albums, each drawn by ArtistItemRowRender with a
 * non-circular image, a rank taken from its list position, and a tap that hands the album back to
 * onAlbumClick.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum

// Horizontal row of ranked albums
@Composable
internal fun AlbumListContent(
    albums: List<SimplifiedAlbum>,
    onAlbumClick: (SimplifiedAlbum) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The rank is the position plus one, so the third album shows rank 3. A missing first
        // image or a null name is passed on as an empty string.
        itemsIndexed(albums) { index, album ->
            ArtistItemRowRender(
                isCircular = false,
                imageUrl = album.images.firstOrNull()?.url ?: "",
                rank = index + 1,
                name = album.name ?: "",
                onClick = { onAlbumClick(album) }
            )
        }
    }
}
