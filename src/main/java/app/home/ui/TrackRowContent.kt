/*
 * Shows tracks in a horizontally scrolling lazy row, numbering each by its position and using the
 * first image of its album as the square picture.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.home.api.response.Track

// Horizontal row of ranked tracks, drawn like the album row with each track's album cover
@Composable
internal fun TrackRowContent(
    tracks: List<Track>,
    onTrackClick: (Track) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Rank is the index plus one, so the third track shows 3; a track whose album has no
        // images passes an empty URL.
        itemsIndexed(tracks) { index, track ->
            ArtistItemRowRender(
                isCircular = false,
                imageUrl = track.album.images.firstOrNull()?.url ?: "",
                rank = index + 1,
                name = track.name,
                onClick = { onTrackClick(track) }
            )
        }
    }
}
