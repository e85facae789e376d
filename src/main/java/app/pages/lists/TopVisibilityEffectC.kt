/*
 * Updates the flag only when the visible items change; the scroll state is read at that moment but
 * is not tracked.
 */
package app.pages.lists

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState

/**
 * Never returns while collecting, so run it in its own coroutine.
 */
suspend fun TopVisibilityEffectC(listState: LazyListState, showScrollButton: MutableState<Boolean>) {
    // Visible once the last visible item is past index 9
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { items ->
        showScrollButton.value = items.isNotEmpty() && items.last().index > 9 && !listState.isScrollInProgress
    }
}
