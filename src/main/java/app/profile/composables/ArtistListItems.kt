/*
 * Renders the card for the artist at an index. The image URL is the first image's, or empty when
 * there are none, and a click reports that artist.
 */
package app.profile.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixlador.app.pages.home.api.response.Artist

class ArtistListItems(
    private val artists: List<Artist>,
    private val onArtistClick: (Artist) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val artist = artists[index]
        ArtistCard(
            name = artist.name,
            imageUrl = artist.images?.firstOrNull()?.url ?: "",
            onClick = ArtistClickAction(onArtistClick, artist),
        )
    }
}
