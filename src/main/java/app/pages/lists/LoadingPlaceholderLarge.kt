/*
 * Same empty-spacer placeholder as LoadingPlaceholder, with the same 90 dp when the flag is true
 * but 180 dp instead of 160 dp when false.
 */
package app.pages.lists

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyGridItemScope.LoadingPlaceholderLarge(configurationState: State<Boolean>) {
    // Reading the state recomposes the spacer at the other height when it changes.
    val isSmallCard = configurationState.value
    if (isSmallCard) {
        Spacer(
            modifier = Modifier.height(90.dp),
        )
    } else {
        Spacer(
            modifier = Modifier.height(180.dp),
        )
    }
}
