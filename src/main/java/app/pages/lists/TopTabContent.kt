/*
 * Draws the content for the selected top tab: an empty-state view or a fixed-column vertical grid,
 * plus a loading overlay on the paged tabs. Tracks and artists are paged, so their empty state
 * depends on load state, and they cap the shown items at ten until expanded. Albums and genres are
 * plain lists, shown as soon as they are non-empty. Every grid shares the same padding and spacing
 * and takes its column count from gridCountState, which the grid content also reads for full-width
 * items.
 */
package app.pages.lists

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.lazy.LazyGridLambda
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.top.data.Genre
import kotlin.math.min
import songinfo.LoadingOverlay

// Renders the grid content for the tracks, artists, albums, and genres tabs.
class TopTabContent(
    private val tracks: LazyPagingItems<Track>,
    private val tracksGridState: LazyGridState,
    private val artists: LazyPagingItems<Artist>,
    private val artistsGridState: LazyGridState,
    private val albums: List<SimplifiedAlbum>,
    private val albumsGridState: LazyGridState,
    private val genreList: List<Genre>,
    private val genresGridState: LazyGridState,
    private val expandedState: State<Boolean>,
    private val gridCountState: State<Int>,
    private val context: Context,
) {
    /**
     * Picks the grid for the selected tab. The column count always comes from gridCountState, and the
     * grid content uses the same value for full-width items.
     */
    @Composable
    operator fun invoke(tab: TopTab) {
        when (tab) {
            TopTab.SONG -> {
                // The content receives this count as its item cap. With 25 loaded tracks it is 10
                // when collapsed and 25 when expanded; with 4 loaded it stays 4 either way.
                val limit = if (expandedState.value) tracks.itemCount else min(tracks.itemCount, 10)
                // The no-data view appears only when nothing is loaded and paging is idle, so an
                // empty list that is still loading shows a grid instead of flashing the empty
                // state.
                if (tracks.itemCount == 0 && tracks.loadState.isIdle) {
                    TopNoData()
                } else {
                    // Each tab passes its own grid state object, so each tab keeps its own scroll
                    // position.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(gridCountState.value),
                        state = tracksGridState,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = { TrackGridContent(
                            limit,
                            tracks,
                            gridCountState,
                            context,
                            expandedState
                        ) },
                    )
                }
                // This check is separate from the branch above, so the overlay is also emitted
                // during a refresh even when a grid is drawn.
                if (tracks.loadState.refresh is LoadState.Loading) {
                    LoadingOverlay()
                }
            }

            TopTab.ARTIST -> {
                // Uses the same cap as the songs tab, computed from the number of loaded artists.
                val limit = if (expandedState.value) artists.itemCount else min(artists.itemCount, 10)
                if (artists.itemCount == 0 && artists.loadState.isIdle) {
                    TopNoData()
                } else {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(gridCountState.value),
                        state = artistsGridState,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        content = { ArtistGridContent(
                            limit,
                            artists,
                            gridCountState,
                            context,
                            expandedState
                        ) },
                    )
                }
                if (artists.loadState.refresh is LoadState.Loading) {
                    LoadingOverlay()
                }
            }

            TopTab.ALBUM -> {
                // Albums are a plain list, so emptiness alone decides the no-data view, and this
                // tab shows no loading overlay.
                if (albums.isEmpty()) TopNoData()
                else LazyVerticalGrid(
                    columns = GridCells.Fixed(gridCountState.value),
                    state = albumsGridState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = { LazyGridLambda(1, albums, expandedState, gridCountState, context)(this) },
                )
            }

            TopTab.GENRE -> {
                // A GenreGrid instance is passed directly as the grid content lambda, and it
                // applies the collapsed ten-item cap itself.
                if (genreList.isEmpty()) TopNoData()
                else LazyVerticalGrid(
                    columns = GridCells.Fixed(gridCountState.value),
                    state = genresGridState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = GenreGrid(genreList, expandedState, gridCountState, context),
                )
            }
        }
    }
}
