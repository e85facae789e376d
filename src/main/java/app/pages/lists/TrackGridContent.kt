/*
 * Adds paged tracks to a lazy grid, as the artist version does, but rows also show the first
 * artist's name as a subtitle. Both layouts use the same ClickLambda.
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
import app.ui.lazy.ClickLambda
import com.ixlador.app.pages.home.api.response.Track

fun LazyGridScope.TrackGridContent(
    itemCount: Int,
    tracks: LazyPagingItems<Track>,
    gridCountState: State<Int>,
    context: Context,
    isCompact: State<Boolean>
){
    // A null slot from the paging list, such as a placeholder not yet loaded, draws nothing.
    items(count = itemCount){ index ->
        tracks[index]?.let { track ->
            // One column shows rows, more columns show cards
            if (gridCountState.value == 1)
                // track.artists must be non-empty here, since first() throws on an empty list.
                // Rank counts from one.
                showActionCard(
                    rank = index + 1,
                    title = track.name,
                    subtitle = track.artists.first().name,
                    image = { TrackRowContent(track = track) },
                    onClick = ClickLambda(2, context, track)::invoke
                )
            else
                showNumberedItem(
                    rank = index + 1,
                    title = track.name,
                    size = gridCountState.value,
                    image = { TrackCardContent(track = track) },
                    onClick = ClickLambda(2, context, track)::invoke
                )
        }

    }
    // Spacer spanning the whole last line
    item(span = { GridItemSpan(gridCountState.value) }) {
        // With gridCountState at 2, GridItemSpan(2) makes the spacer fill the last line. Its
        // height is 90 dp when compact and 160 dp otherwise.
        if (isCompact.value)
            Spacer(modifier = Modifier.height(90.dp))
        else
            Spacer(modifier = Modifier.height(160.dp))
    }
}
