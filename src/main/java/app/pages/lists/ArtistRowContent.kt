package app.pages.lists

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.ProfileImage
import com.ixlador.app.pages.home.api.response.Artist

@Composable
fun ArtistRowContent(artist: Artist) {
    // Artists without images pass an empty URL instead of null.
    ProfileImage(
        artist.images?.firstOrNull()?.url.orEmpty(),
        56.dp
    )
}
