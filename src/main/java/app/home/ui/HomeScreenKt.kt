/*
 * Builds the home tab as a Box: a scrollable Column of recap cards and ranked sections, with a
 * premium banner and a loading overlay layered over it. Each section reads one state from
 * HomeViewModel and is drawn only when that state has something to show. Every click first logs an
 * event through the view model, then either forwards a tab to onTabClick or starts an activity
 * with an extra. The premium flag both trims the recently played list and decides whether the
 * banner exists at all.
 */
package app.home.ui

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import app.pages.lists.TopTab
import app.pages.lists.PremiumBanner
import app.navigation.NavigationAction
import app.recap.RecapData
import app.story.StoryCallbacks
import app.ui.lazy.ActionLambda
import app.ui.lazy.ClickLambda
import android.content.Context
import com.ixlador.app.pages.recap.weekly.view.RecapActivity
import songinfo.LoadingOverlay

@Composable
fun HomeScreen(viewModel: HomeViewModel = hiltViewModel(), onTabClick: (TopTab) -> Unit)
{
    // The Column and the banner's visibility share this scroll state, so scrolling away from the
    // top is what reveals the banner.
    val scrollState = rememberScrollState()
    val interactionSource = remember { MutableInteractionSource() }
    val isUserPremium by viewModel.isUserPremium.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val topArtists4Weeks by viewModel.topArtists4Weeks
    val recentlyPlayed by viewModel.recentlyPlayed
    val topGenres4Weeks by viewModel.topGenres4Weeks
    val topTracks4Weeks by viewModel.topTracks4Weeks
    val topAlbums by viewModel.topAlbums4Weeks
    // Visibility of the premium banner, derived from the scroll position
    val showPremiumBanner by remember { derivedStateOf { scrollState.value > 0 } }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            // Each recap card logs its own event name before acting. The monthly and yearly cards
            // fetch their recap from the view model when tapped, not during composition.
            HomeRecapCards(
                onWeeklyRecap = { viewModel.logEvent("recap_left"); ClickLambda(4, viewModel, context)() },
                onYearlyRecap = { viewModel.logEvent("recap_right"); openRecap(context, viewModel.getYearlyRecap()) },
                onMonthlyRecap = { viewModel.logEvent("in_depth_recap"); openRecap(context, viewModel.getMonthlyRecap()) }
            )

            // Genres and albums are tested for emptiness directly. Artists, tracks and recently
            // played are wrapped states whose data may be null.
            if (!topGenres4Weeks.isEmpty()) {
                TopGenresSection(
                    topGenres4Weeks.take(25),
                    { tab ->
                        viewModel.logEvent("top_genre")
                        onTabClick(tab)
                    },
                    ActionLambda(2, viewModel, context)::invoke
                )
            }

            // Either a null data or an empty list leaves the artist section out. Like the other
            // sections, it shows at most 25 entries, so a list of 40 shows only the first 25.
            topArtists4Weeks.data?.let { artists ->
                if (artists.isNotEmpty()) TopArtistsSection(
                    artists.take(25),
                    { tab ->
                        viewModel.logEvent("top_artist")
                        onTabClick(tab)
                    },
                    { artist: Artist ->
                        viewModel.logEvent("top_artist_detail")
                        context.startActivity(
                            Intent(context, ArtistInfoActivity::class.java).apply {
                                putExtras(bundleOf("artist_id" to artist.id))
                            }
                        )
                    }
                )
            }

            // The tab callback here is a HomeTabCallback object instead of an inline lambda. It
            // logs "top_track" and then forwards the tab, in the same order as the other sections'
            // inline lambdas.
            topTracks4Weeks.data?.let { tracks ->
                if (tracks.isNotEmpty()) HomeTopTracksSection(
                    tracks.take(25),
                    HomeTabCallback(viewModel, onTabClick),
                    { track: Track ->
                        viewModel.logEvent("top_track_detail")
                        context.startActivity(
                            Intent(context, SongInfoActivity::class.java).apply {
                                putExtras(bundleOf("track_id" to track.id))
                            }
                        )
                    }
                )
            }

            if (!topAlbums.isEmpty()) {
                TopAlbumsSection(
                    topAlbums.take(25),
                    { tab ->
                        viewModel.logEvent("top_album")
                        onTabClick(tab)
                    },
                    StoryCallbacks(3, viewModel, context)::invoke
                )
            }

            // Unlike the other sections, this list is composed even when its data is empty,
            // because no emptiness check is made.
            recentlyPlayed.data?.let { tracks ->
                // Non-premium users only see the first 10 recently played tracks
                RecentlyPlayedList(
                    if (!isUserPremium) tracks.take(10) else tracks,
                    HomeItemClickHandler(viewModel, context)
                )
            }
        }

        // The banner is composed only for non-premium users. For them it fades in over 500 ms once
        // the column leaves the top, and fades out over 350 ms when scrolled back.
        if (!isUserPremium) {
            // The no-op clickable without indication consumes taps on the banner's area, so they
            // do not reach the scrolled content beneath it.
            AnimatedVisibility(
                visible = showPremiumBanner,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
                enter = fadeIn(tween(500)),
                exit = fadeOut(tween(350))
            ) {
                PremiumBanner(Modifier) { viewModel.logEvent("premium_banner"); NavigationAction(4, viewModel, context)() }
            }
        }

        // Declared last in the Box, so it draws above everything else. Only artist or recently
        // played loading triggers it; genres, tracks and albums do not.
        if (topArtists4Weeks.isLoading || recentlyPlayed.isLoading) {
            LoadingOverlay()
        }
    }
}

/** Opens the recap story on [recap], as the weekly card does. */
private fun openRecap(context: Context, recap: RecapData) =
    context.startActivity(Intent(context, RecapActivity::class.java).putExtras(bundleOf("recap_data" to recap)))
