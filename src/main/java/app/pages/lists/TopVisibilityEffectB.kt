package app.pages.lists

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.lazy.SectionItems

/**
 * Suspends until cancelled; an empty visible list hides the button instead of calling last().
 */
suspend fun TopVisibilityEffectB(viewModel: SectionItems, showScrollButton: MutableState<Boolean>) {
    // Visible once the last visible item is past index 9
    snapshotFlow { viewModel.layoutInfo.visibleItems }.collect { items ->
        showScrollButton.value = items.isNotEmpty() && items.last().index > 9 && !viewModel.isScrollInProgress
    }
}
