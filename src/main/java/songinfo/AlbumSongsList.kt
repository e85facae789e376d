/*
 * Renders a titled column with one ItemCard per track, in list order, and reports a tapped track
 * through onClick. The row image depends on infoAlbumSongsType: ALBUM reuses albumImageUrl for
 * every row, and any other type reads each track's own album art.
 */
package songinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.ui.ItemCard
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import app.util.dpToSp
import app.theme.ColorTokens

/**
 * A vertical list showing all the songs in a specific artist/album.
 * For the ALBUM type every row shows the given album image.
 */

@Composable
fun showAlbumSongs(tracks: List<SimplifiedTrack>, infoAlbumSongsType: AlbumSongsType, albumImageUrl: String, onClick: (SimplifiedTrack) -> Unit) {

    // Column composes every row at once rather than lazily. The 16dp spacing also separates the
    // title from the first row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.album_songs),
            style = ColorTokens.sectionTitleStyle.copy(color = ColorTokens.albumSongsTitleColor, fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )

        // An empty tracks list leaves only the title. Each track needs at least one artist,
        // because first() throws on an empty list.
        tracks.forEach { track ->
            ItemCard(
                title = track.name,
                subtitle = track.artists.first().name,
                imageUrl = when(infoAlbumSongsType) {
                    AlbumSongsType.ALBUM -> {
                        albumImageUrl
                    }
                    else -> {
                        // A missing album, null images or an empty image list all give an empty
                        // URL.
                        track.album?.images?.firstOrNull()?.url ?: ""
                    }
                },
                onClick = { onClick(track) }
            )
        }
    }
}
