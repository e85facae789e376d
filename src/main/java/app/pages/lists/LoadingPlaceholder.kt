/*
 * Fills a grid item with an empty spacer whose height follows a boolean state: 90 dp when true,
 * 160 dp when false.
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
fun LazyGridItemScope.LoadingPlaceholder(configurationState: State<Boolean>) {
    // Reading the state here recomposes the spacer when the flag flips.
    val isSmallCard = configurationState.value
    if (isSmallCard) {
        Spacer(
            modifier = Modifier.height(90.dp),
        )
    } else {
        Spacer(
            modifier = Modifier.height(160.dp),
        )
    }
}
