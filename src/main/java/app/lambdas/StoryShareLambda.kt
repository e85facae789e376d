package app.lambdas

import app.recap.RecapData
import capture.RecapSource
import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import image.toShareable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.PageIndexState
import state.State

class StoryShareLambda(
    private val stories: RecapData,
    private val scope: CoroutineScope,
    private val viewModel: RecapViewModel,
    private val pagerState: PageIndexState,
    private val topArtistsSource: RecapSource,
    private val shareCallback: ShareCallback,
    private val topAlbumsSource: RecapSource,
    private val topTracksSource: RecapSource,
    private val topGenresSource: RecapSource,
    private val lineupSource: RecapSource,
    private val receiptSource: RecapSource,
    private val recapSource: RecapSource,
    private val timeInterval: State<String>,
) : () -> Unit {
    // Shares the story page currently shown and logs which one was shared.
    override fun invoke() {
        // The pager page must be a valid index into pages, or the lookup below throws.
        val index = pagerState.currentPage
        val story = stories.pages[index]

        // Pages not listed here start no share, yet still log the event with an empty story name.
        val storyName: String = when (story) {
            RecapData.Page.TopArtists -> {
                // Loading runs inside the launched coroutine, so invoke returns before the image
                // is ready.
                scope.launch { shareCallback(topArtistsSource.load().toShareable()) }
                "top_artists"
            }

            RecapData.Page.TopAlbums -> {
                scope.launch { shareCallback(topAlbumsSource.load().toShareable()) }
                "top_albums"
            }

            RecapData.Page.TopTracks -> {
                scope.launch { shareCallback(topTracksSource.load().toShareable()) }
                "top_tracks"
            }

            RecapData.Page.TopGenres -> {
                scope.launch { shareCallback(topGenresSource.load().toShareable()) }
                "top_genres"
            }

            RecapData.Page.Lineup -> {
                scope.launch { shareCallback(lineupSource.load().toShareable()) }
                "lineup"
            }

            RecapData.Page.Receipt -> {
                scope.launch { shareCallback(receiptSource.load().toShareable()) }
                "receipt"
            }

            RecapData.Page.Recap -> {
                scope.launch { shareCallback(recapSource.load().toShareable()) }
                "recap"
            }

            else -> ""
        }
        // Logged as soon as the share is launched, without waiting for it to finish, so the event
        // is recorded even if loading or sharing later fails.
        viewModel.logEvent(
            "home_story_share",
            linkedMapOf(
                "time_interval" to timeInterval.value,
                "story" to storyName
            )
        )
    }
}
