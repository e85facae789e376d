/*
 * Renders one genre cell of a lazy grid: a display-formatted name, its artists' names joined as a
 * subtitle and an image grid, laid out as an action card in one column or a numbered tile
 * otherwise, opening the genre on tap.
 */
package app.pages.lists

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.NavigationAction
import app.ui.ImageGrid
import util.toDisplayName
import com.ixlador.app.pages.top.data.Genre

@Suppress("ktlint:standard:function-naming")
@Composable
fun LazyGridItemScope.GenreListItem(
    index: Int,
    items: List<Genre>,
    gridCountState: State<Int>,
    navigationContext: Context,
) {
    // Throws if index is outside items.
    val item = items[index]
    if (gridCountState.value == 1) {
        val title = item.name.toDisplayName()
        // Artists A and B give "A, B"; a genre with no artists gives an empty subtitle.
        val desc =
            item.artists
                .joinToString(", ", transform = ArtistNameMapper)
        // Single-column card with a fixed 56 dp image grid.
        showActionCard(
            rank = index + 1,
            title = title,
            subtitle = desc,
            image = {
                val images = item.images
                ImageGrid(
                    modifier = Modifier.size(56.dp),
                    imageUrls = images,
                )
            },
            onClick = { NavigationAction.showGenre(navigationContext, item) },
        )
    } else {
        val title = item.name.toDisplayName()
        val desc =
            item.artists
                .joinToString(", ", transform = ArtistNameSelector)
        // Passed as the tile size, e.g. 2 for two columns.
        val gridCount = gridCountState.value
        // Rank is one-based; here the image grid fills the tile width instead of a fixed size.
        showNumberedItem(
            rank = index + 1,
            title = title,
            subtitle = desc,
            size = gridCount,
            image = {
                val images = item.images
                ImageGrid(
                    modifier = Modifier.fillMaxWidth(),
                    imageUrls = images,
                )
            },
            onClick = { NavigationAction.showGenre(navigationContext, item) },
        )
    }
}
