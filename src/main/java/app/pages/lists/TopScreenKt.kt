/*
 * Builds the top-lists screen from the view model's premium status, grid size, selected tab and
 * time filter. Top tracks and artists are paged and loaded for the selected filter, and albums and
 * genres are derived from whichever pages have already loaded. Four grid states and four header
 * flags live here, outside the Crossfade, so each tab keeps its scroll position across tab
 * switches. Tab content fills the screen, with the time filter and share button overlaid at the
 * bottom. For non-premium users, an extra panel fades in once the current tab has been scrolled.
 */
package app.pages.lists

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.TimeFilter
import app.theme.ColorTokens
import com.ixlador.app.pages.top.viewmodel.TopViewModel

@Composable
fun TopScreen(model: TopViewModel) {
    val context = LocalContext.current
    // One interaction source is reused across recompositions by the overlay's click catcher, which
    // shows no indication.
    val interactionSource = remember { MutableInteractionSource() }
    // Kept as a State object as well as unwrapped below, because the tab content and the filter
    // click handler take the State itself.
    val isPremiumState = model.isUserPremium.collectAsStateWithLifecycle()
    val isPremium by isPremiumState
    val gridSize = model.gridCount.collectAsStateWithLifecycle()

    // Remembered at screen level rather than inside each tab, so switching tabs does not reset a
    // list to its top.
    val tracksGridState = rememberLazyGridState()
    val artistsGridState = rememberLazyGridState()
    val albumsGridState = rememberLazyGridState()
    val genresGridState = rememberLazyGridState()

    val topFilter = model.selectedTimeFilter
    val selectedTab = model.selectedTab

    // One flag per tab, written by the scroll collectors below and read by the bottom overlay's
    // visibility check.
    val showTrackHeader = remember { mutableStateOf(false) }
    val showArtistHeader = remember { mutableStateOf(false) }
    val showAlbumHeader = remember { mutableStateOf(false) }
    val showGenreHeader = remember { mutableStateOf(false) }

    // Only these two lists are paged, and both are requested with the inner value of the selected
    // filter.
    val topTracks = model.getTopTracksPagingFlow(topFilter.value.value).collectAsLazyPagingItems()
    val topArtists = model.getTopArtistsPagingFlow(topFilter.value.value).collectAsLazyPagingItems()

    // Albums in the order their first track appears
    val topAlbums = remember(topTracks.itemSnapshotList.items) {
        // For example, loaded tracks on albums A, B, A, C give [A, B, C]. Only already-loaded
        // pages count, and the list is rebuilt whenever the loaded snapshot changes.
        topTracks.itemSnapshotList.items.groupBy { it.album }.keys.toList()
    }
    val topGenres = remember(topArtists.itemSnapshotList.items) {
        model.mapArtistsToGenres(topArtists.itemSnapshotList.items)
    }

    // Track for each tab whether its list has been scrolled
    LaunchedEffect(tracksGridState) {
        // snapshotFlow emits only when the Boolean flips. Scrolling from index 3 to 5 writes
        // nothing, while returning to index 0 writes false once.
        snapshotFlow { tracksGridState.firstVisibleItemIndex > 0 }
            .collect { showTrackHeader.value = it }
    }
    LaunchedEffect(artistsGridState) {
        snapshotFlow { artistsGridState.firstVisibleItemIndex > 0 }
            .collect { showArtistHeader.value = it }
    }
    LaunchedEffect(albumsGridState) {
        snapshotFlow { albumsGridState.firstVisibleItemIndex > 0 }
            .collect { showAlbumHeader.value = it }
    }
    LaunchedEffect(genresGridState) {
        snapshotFlow { genresGridState.firstVisibleItemIndex > 0 }
            .collect { showGenreHeader.value = it }
    }

    Column(
        Modifier.fillMaxSize()
    ) {
        // The tab bar does not change the tab itself; it asks the model, and the new selection
        // comes back through selectedTab.
        TopTabs(
            selectedTab = selectedTab.value,
            onTabSelected = { model.onSelectTab(it) }
        )

        Box(
            Modifier.fillMaxSize()
        ) {
            // Content is built from the tab that Crossfade passes in rather than from
            // selectedTab.value, so the outgoing tab keeps drawing its own lists while it fades
            // out.
            Crossfade(targetState = selectedTab.value, label = "top_tabs") { tab ->
                TopTabContent(
                    tracks = topTracks,
                    tracksGridState = tracksGridState,
                    artists = topArtists,
                    artistsGridState = artistsGridState,
                    albums = topAlbums,
                    albumsGridState = albumsGridState,
                    genreList = topGenres,
                    genresGridState = genresGridState,
                    expandedState = isPremiumState,
                    gridCountState = gridSize,
                    context = context
                )(tab)
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Disabled while either paged list is refreshing; a refresh on tracks alone is
                // enough to disable it.
                TimeFilter(
                    isPremium = isPremium,
                    disabled = topTracks.loadState.refresh is LoadState.Loading ||
                        topArtists.loadState.refresh is LoadState.Loading,
                    selectedTimeFilter = topFilter.value,
                    backgroundColor = ColorTokens.Background.copy(alpha = 0.8f),
                    onTimeFilterSelected = TimeFilterClickHandler(context, model, isPremiumState)
                )

                // Only enabled when the current tab has something to share
                ShareButton(
                    enabled = (selectedTab.value == TopTab.SONG && topTracks.itemCount > 0) ||
                        (selectedTab.value == TopTab.ARTIST && topArtists.itemCount > 0) ||
                        (selectedTab.value == TopTab.ALBUM && topAlbums.isNotEmpty()) ||
                        (selectedTab.value == TopTab.GENRE && topGenres.isNotEmpty()),
                    onClick = ShareClickAction(context, model, topTracks, topArtists, topAlbums, topGenres)
                )
            }

            // Premium users never see this overlay, whatever the scroll state.
            if (!isPremium) {
                // Each tab uses its own flag. If the tracks list has been scrolled and the user
                // switches to an unscrolled albums tab, the panel hides.
                androidx.compose.animation.AnimatedVisibility(
                    visible = (selectedTab.value == TopTab.SONG && showTrackHeader.value) ||
                        (selectedTab.value == TopTab.ARTIST && showArtistHeader.value) ||
                        (selectedTab.value == TopTab.ALBUM && showAlbumHeader.value) ||
                        (selectedTab.value == TopTab.GENRE && showGenreHeader.value),
                    // Consumes clicks so they don't reach the list below
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .clickable(interactionSource = interactionSource, indication = null) {},
                    enter = fadeIn(tween(500)),
                    exit = fadeOut(tween(350))
                ) {
                    // The built content is given this AnimatedVisibilityScope as its argument.
                    TopAnimatedContent(viewModel = model, context = context)(this)
                }
            }
        }
    }
}
