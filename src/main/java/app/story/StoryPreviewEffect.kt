/*
 * Suspending effect body that starts audio previews for the current story page and ends the story
 * after its last page. Each run reads shared Compose state: a pause flag gates playback, the page
 * index picks the track source, and a shown flag plus a completion flag control finishing.
 */
package app.story

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import kotlinx.coroutines.delay

internal class StoryPreviewEffect(
    private val onFinished: () -> Unit,
    private val pausedState: State<Boolean>,
    private val pageIndexState: MutableState<Int>,
    private val currentTrackState: MutableState<SimplifiedTrack?>,
    private val playerViewModel: PlayerViewModel,
    private val tracksState: MutableState<List<Track>>,
    private val shownState: State<Boolean>,
    private val completedState: MutableState<Boolean>
) {
    // Starts the preview of the current page; on the last page it finishes after one second
    suspend fun run() {
        if (!pausedState.value) {
            if (pageIndexState.value == 0) {
                val simplifiedTrack = currentTrackState.value
                if (simplifiedTrack != null) {
                    val previewUrl =
                        simplifiedTrack.previewUrl
                    if (previewUrl != null)
                        playerViewModel.initializePlayer(previewUrl, true, true)
                }
            }
            if (pageIndexState.value == 1) {
                val track = tracksState.value.firstOrNull()
                if (track != null) {
                    val previewUrl =
                        track.previewUrl
                    // Page 1 skips re-initializing when the player already holds this URL, so a
                    // rerun does not restart the same preview.
                    if (previewUrl != null && previewUrl != playerViewModel.currentUrl)
                        playerViewModel.initializePlayer(previewUrl, true, true)
                }
            }
        }
        // The finishing timer runs even while paused; only page 2 reaches it.
        if (pageIndexState.value != 2) return
        delay(1000L)
        // The shown flag is read after the delay, so setting it during that second stops the story
        // from finishing.
        if (!shownState.value) {
            completedState.value = true
            onFinished()
        }
    }
}
