package app.pages.lists

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.State
import com.ixlador.app.pages.top.data.Genre

/** Grid content of the Top Genres tab: the genre items followed by a full-width footer item. */
class GenreGrid(
    private val genres: List<Genre>,
    private val expandedState: State<Boolean>,
    private val gridCountState: State<Int>,
    private val context: Context,
) : (LazyGridScope) -> Unit {
    /**
     * Genres are numbered by their position in displayedGenres, starting at 0.
     */
    override fun invoke(grid: LazyGridScope) {
        // Only the first 10 genres are shown until the list is expanded.
        val displayedGenres = if (expandedState.value) genres else genres.take(10)
        grid.items(displayedGenres.size) { index ->
            GenreListItem(index, displayedGenres, gridCountState, context)
        }

        // The span equals gridCountState.value, which is also the grid's fixed column count, so the
        // footer always fills a whole row below the genres.
        grid.item(span = { GridItemSpan(gridCountState.value) }) {
            LoadingPlaceholderLarge(expandedState)
        }
    }
}
