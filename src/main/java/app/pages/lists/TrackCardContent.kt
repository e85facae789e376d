/*
 * Draws a track's first album image as a full-width square with rounded corners, or an empty URL
 * when the album has no images.
 */
package app.pages.lists

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.RemoteImage
import com.ixlador.app.pages.home.api.response.Track

@Composable
fun TrackCardContent(track: Track) {
    // The Int overload of RoundedCornerShape takes a percent, so corners are 4% of the size.
    RemoteImage(
        Modifier
            .fillMaxWidth(1f)
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4)),
        track.album.images.firstOrNull()?.url ?: "",
        false
    )
}
