/*
 * Lays out a heading and one ItemCard per track in a plain Column, so every row is composed at
 * once and in list order rather than lazily.
 */
package songinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.home.ui.ItemCard
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import app.util.dpToSp
import app.theme.ColorTokens

/**
 * A titled vertical list of tracks, each row with its own album's image; a tap gives the track's id.
 */
@Composable
fun SimilarTracks(title: String, tracks: List<SimplifiedTrack>, onClick: (String) -> Unit) {
    // spacedBy puts 16 dp between the title and the first card and between each pair of cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = title,
            style = ColorTokens.sectionTitleStyle.copy(color = ColorTokens.sectionTitleColor, fontSize = dpToSp(18), fontWeight = FontWeight.SemiBold)
        )
        // An empty list leaves only the title. Each row uses only the first artist and the first
        // album image, and falls back to "" for either when it is missing.
        tracks.forEach { track ->
            ItemCard(
                title = track.name,
                subtitle = track.artists.firstOrNull()?.name ?: "",
                imageUrl = track.album?.images?.firstOrNull()?.url ?: "",
                onClick = { onClick(track.id) }
            )
        }
    }
}
