/*
 * Renders a titled, horizontally scrolling row of album cards and passes a tapped album back
 * through onClick. Each card shows the album name, the release date formatted by ReleaseDateMapper
 * and the first image URL.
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
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import app.util.dpToSp
import app.theme.ColorTokens
import dates.ReleaseDateMapper

/**
 * A horizontal scrolling list of albums
 */

@Composable
fun showAlbums(albums: List<SimplifiedAlbum>, onClick: (SimplifiedAlbum) -> Unit) {
    // The column gets vertical padding only. The title and the row each add their own 16dp
    // horizontal inset, so cards can scroll out to the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(id = R.string.albums),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ColorTokens.sectionTitleStyle.copy(color = ColorTokens.sectionTitleColor, fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only visible cards are composed, and items are identified by position. A null name
            // becomes empty text, and a missing first image becomes an empty URL.
            items(albums) { album ->
                AlbumCard(
                    title = album.name ?: "",
                    subtitle = ReleaseDateMapper.map(album.releaseDate),
                    imageUrl = album.images.firstOrNull()?.url ?: ""
                ) {
                    // The trailing lambda is the card's click handler. It returns the same album
                    // object that was rendered.
                    onClick(album)
                }
            }
        }
    }
}
