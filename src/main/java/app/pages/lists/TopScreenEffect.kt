package app.pages.lists

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * Sets showButton true only while an item past index 9 is visible and no scroll is in progress.
 */
suspend fun TopScreenEffect(gridState: LazyGridState, showButton: MutableState<Boolean>){
    snapshotFlow {
        gridState.layoutInfo.visibleItemsInfo
    }.collect { list ->
        if (list.isNotEmpty() && list.last().index > 9 && !gridState.isScrollInProgress) {
            showButton.value = true
        } else
            showButton.value = false
    }
}
