package app.pages.lists

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState as SectionItems

/**
 * Suspends until cancelled; an empty visible list hides the button instead of calling last().
 */
suspend fun TopVisibilityEffectA(viewModel: SectionItems, showScrollButton: MutableState<Boolean>) {
    // Visible once the last visible item is past index 9
    snapshotFlow { viewModel.layoutInfo.visibleItemsInfo }.collect { items ->
        showScrollButton.value = items.isNotEmpty() && items.last().index > 9 && !viewModel.isScrollInProgress
    }
}
