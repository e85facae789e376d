/*
 * Renders one album cell of a lazy grid, picking its layout from the live column count: one column
 * gets an action card, more columns get a numbered tile; both show the first image and open the
 * album on tap.
 */
package app.pages.lists

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.navigation.NavigationAction
import app.ui.RemoteImage
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum

@Suppress("ktlint:standard:function-naming")
@Composable
fun LazyGridItemScope.AlbumListItem(
    index: Int,
    items: List<SimplifiedAlbum>,
    gridCountState: State<Int>,
    navigationContext: Context,
) {
    // Throws if index falls outside items.
    val item = items[index]
    // Reading the state here recomposes this cell when the column count changes.
    if (gridCountState.value == 1) {
        // Rank is one-based (index 0 shows 1); a null name gives an empty title, and an album with
        // no images gives an empty URL.
        showActionCard(
            rank = index + 1,
            title = item.name ?: "",
            image = {
                RemoteImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).padding(4.dp),
                    url = item.images
                        .firstOrNull()?.url ?: "",
                )
            },
            onClick = { NavigationAction.showAlbum(navigationContext, item) },
        )
    } else {
        // size is the column count, e.g. 3 for three columns; this image is clipped with rounded
        // corners rather than padded.
        showNumberedItem(
            rank = index + 1,
            title = item.name ?: "",
            size = gridCountState.value,
            image = {
                RemoteImage(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(4.dp)),
                    url = item.images.firstOrNull()?.url ?: "",
                )
            },
            onClick = { NavigationAction.showAlbum(navigationContext, item) },
        )
    }
}
