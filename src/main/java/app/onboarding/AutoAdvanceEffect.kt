/*
 * Advances the pager by one page at most once: on first composition, if no drag has happened and
 * the pager is not on its last page, it waits two seconds and animates to the next page.
 */
package app.onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AutoAdvanceEffect(pagerState: PagerState, coroutineScope: CoroutineScope, hasInteracted: MutableState<Boolean>) {
    LaunchedEffect(key1 = Unit) {
        if (!hasInteracted.value && pagerState.currentPage < pagerState.pageCount - 1) {
            coroutineScope.launch {
                delay(2000)

                // Checked again after the wait, since a drag during those two seconds sets the
                // flag.
                if (!hasInteracted.value) {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    }
}
