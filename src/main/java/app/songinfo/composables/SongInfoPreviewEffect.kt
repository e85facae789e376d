/*
 * Starts the preview player once when the screen enters composition, if the track already has a
 * preview URL at that moment.
 */
package app.songinfo.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel

@Composable
fun SongInfoPreviewEffect(
    trackState: MutableState<UIState<Track>>,
    viewModel: PlayerViewModel
){
    // The null key never changes, so the block runs a single time; a preview URL that appears
    // later does not rerun it.
    LaunchedEffect(null) {
        trackState.value.data?.previewUrl?.let {url ->
            viewModel.initializePlayer(url)
        }
    }
}
