/*
 * Draws an artist's first image as a full-width square clipped to a circle, passing an empty URL
 * when there is no image.
 */
package app.pages.lists

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.RemoteImage
import com.ixlador.app.pages.home.api.response.Artist

@Composable
fun ArtistCardContent(artist: Artist) {
    // This is null when images is null or empty, and both cases fall back to an empty string.
    val artistUrl = artist.images?.firstOrNull()?.url

    RemoteImage(
        Modifier
            .fillMaxWidth(1f)
            .aspectRatio(1f)
            .clip(CircleShape),
        artistUrl ?: "",
        false
    )
}
