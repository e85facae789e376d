/*
 * Adds paged artists to a lazy grid, then a closing spacer. The column count from gridCountState
 * picks a ranked row for one column or a numbered card for more. isCompact picks the spacer
 * height.
 */
package app.pages.lists

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.profile.composables.NavigationActionLambda
import app.ui.lazy.ClickLambda
import com.ixlador.app.pages.home.api.response.Artist

fun LazyGridScope.ArtistGridContent(
    itemCount: Int,
    artists: LazyPagingItems<Artist>,
    gridCountState: State<Int>,
    context: Context,
    isCompact: State<Boolean>
) {
    // Reading artists[index] lets the paging library load nearby pages, and a null slot, such as
    // an unloaded placeholder, draws nothing.
    items(count = itemCount) { index ->
        artists[index]?.let { artist ->
            // One column shows rows, more columns show cards
            if (gridCountState.value == 1)
                // Rank counts from one, so index 0 shows 1. Rows pass the NavigationActionLambda
                // itself, while cards pass a ClickLambda invoke reference.
                showActionCard(
                    rank = index + 1,
                    title = artist.name,
                    image = { ArtistRowContent(artist = artist) },
                    onClick = NavigationActionLambda(4, context, artist)
                )
            else
                showNumberedItem(
                    rank = index + 1,
                    title = artist.name,
                    size = gridCountState.value,
                    image = { ArtistCardContent(artist = artist) },
                    onClick = ClickLambda(3, context, artist)::invoke
                )
        }
    }

    // Spacer spanning the whole last line
    item(span = { GridItemSpan(gridCountState.value) }) {
        // The span equals the column count, so with 3 columns the spacer fills a whole line. It is
        // 90 dp when compact and 160 dp otherwise.
        if (isCompact.value)
            Spacer(modifier = Modifier.height(90.dp))
        else
            Spacer(modifier = Modifier.height(160.dp))
    }
}
