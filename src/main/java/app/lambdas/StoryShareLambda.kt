/*
 * Shares the recap page that a pager currently shows and logs which page it was. An instance is a
 * plain () -> Unit, so it can be passed wherever a no-argument callback is expected. Each call
 * reads the pager index, matches the page at that index to one of seven GraphicsLayer sources and
 * starts shareLayerImage for it in the given scope. It then logs an event through the view model,
 * without waiting for the share to finish.
 */
package app.lambdas

import app.recap.RecapData
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.recap.RecapPage

class StoryShareLambda(
    private val stories: RecapData,
    private val scope: CoroutineScope,
    private val viewModel: RecapViewModel,
    private val pagerState: MutableIntState,
    private val topArtistsSource: GraphicsLayer,
    private val shareCallback: ShareCallback,
    private val topAlbumsSource: GraphicsLayer,
    private val topTracksSource: GraphicsLayer,
    private val topGenresSource: GraphicsLayer,
    private val lineupSource: GraphicsLayer,
    private val receiptSource: GraphicsLayer,
    private val recapSource: GraphicsLayer,
    private val timeInterval: State<String>,
) : () -> Unit {
    // Shares the story page currently shown and logs which one was shared.
    override fun invoke() {
        // The pager's current page number is used directly as the index into stories.pages, so the
        // two must stay in step; an index outside pages fails here.
        val index = pagerState.intValue
        val story = stories.pages[index]

        // Each branch starts its share and yields the event's story name; any page without a
        // branch shares nothing and logs an empty name.
        val storyName: String = when (story) {
            RecapPage.TOP_ARTISTS -> {
                scope.launch { shareLayerImage(topArtistsSource, shareCallback) }
                "top_artists"
            }

            RecapPage.TOP_ALBUMS -> {
                scope.launch { shareLayerImage(topAlbumsSource, shareCallback) }
                "top_albums"
            }

            RecapPage.TOP_SONGS -> {
                scope.launch { shareLayerImage(topTracksSource, shareCallback) }
                "top_tracks"
            }

            RecapPage.TOP_GENRES -> {
                scope.launch { shareLayerImage(topGenresSource, shareCallback) }
                "top_genres"
            }

            RecapPage.MY_LINEUP -> {
                scope.launch { shareLayerImage(lineupSource, shareCallback) }
                "lineup"
            }

            RecapPage.RECEIPT -> {
                scope.launch { shareLayerImage(receiptSource, shareCallback) }
                "receipt"
            }

            RecapPage.OVERALL -> {
                scope.launch { shareLayerImage(recapSource, shareCallback) }
                "recap"
            }

            else -> ""
        }
        // This runs on every call, even when no share was started.
        viewModel.logEvent(
            "home_story_share",
            linkedMapOf(
                "time_interval" to timeInterval.value,
                "story" to storyName
            )
        )
    }
}
