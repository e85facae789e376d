/*
 * Shows a search response as one scrolling column with up to three sections, in the order artists,
 * albums, tracks. Each section is a bold heading followed by one LinkCard per item, and a card's
 * click hands that item to the matching callback. A section with no items is left out completely,
 * heading included.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.LinkCard
import app.theme.ColorTokens.textPrimary as TitleColor
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.search.api.response.SearchResponse

@Composable
fun SearchResults(
    searchResponse: SearchResponse,
    onArtistClick: (Artist) -> Unit,
    onAlbumClick: (SimplifiedAlbum) -> Unit,
    onTrackClick: (Track) -> Unit
) {
    // A plain Column with verticalScroll composes every card at once, so a long result list is
    // built in full up front. The 16.dp spacing goes between every spacer, heading and card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // An artist with no images gets an empty image URL, whether images is null or an empty
        // list.
        if (searchResponse.artists.items.isNotEmpty()) {
            // Because the column spacing falls on both sides of this spacer, the first shown
            // heading sits 32.dp from the top (16 + 16). Each later heading sits 48.dp below the
            // card before it (16 + 16 + 16).
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.search_result_artist_title),
                style = BaseTextStyle.copy(color = TitleColor, fontSize = dpToSp(24), fontWeight = FontWeight.Bold)
            )
            // Every result row reuses LinkCard. Only the subtitle text differs.
            searchResponse.artists.items.forEach { artist ->
              LinkCard(
                  title = artist.name,
                  subtitle = stringResource(R.string.artist),
                  imageUrl = artist.images?.firstOrNull()?.url ?: "",
                  onClick = { onArtistClick(artist) }
              )
            }
        }

        if (searchResponse.albums.items.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.search_result_album_title),
                style = BaseTextStyle.copy(color = TitleColor, fontSize = dpToSp(24), fontWeight = FontWeight.Bold)
            )
            // A null album name becomes an empty title. The album's first image, if there is one,
            // gives the picture.
            searchResponse.albums.items.forEach { album ->
               LinkCard(
                   title = album.name ?: "",
                   subtitle = stringResource(R.string.album),
                   imageUrl = album.images.firstOrNull()?.url ?: "",
                   onClick = { onAlbumClick(album) }
               )
            }
        }

        if (searchResponse.tracks.items.isNotEmpty()) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.search_result_track_title),
                style = BaseTextStyle.copy(color = TitleColor, fontSize = dpToSp(24), fontWeight = FontWeight.Bold)
            )
            // A track card's subtitle is the first listed artist, or empty when there is none. Its
            // picture is taken from the track's album, not from the track.
            searchResponse.tracks.items.forEach { track ->
                LinkCard(
                    title = track.name,
                    subtitle = track.artists.firstOrNull()?.name ?: "",
                    imageUrl = track.album.images.firstOrNull()?.url ?: "",
                    onClick = { onTrackClick(track) }
                )
            }
        }
    }
}
