/*
 * Shows a track's first album image at 56 dp through ProfileImage, with an empty URL if there is
 * none.
 */
package app.pages.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.ProfileImage
import com.ixlador.app.pages.home.api.response.Track

@Composable
fun TrackRowContent(track: Track) {
    ProfileImage(
        track.album.images.firstOrNull()?.url.orEmpty(),
        56.dp
    )
}
