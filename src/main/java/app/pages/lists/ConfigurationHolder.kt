/*
 * Two inline function wrappers over Compose state: ConfigurationHolder pushes each new
 * Configuration into mutable state, and GridCountSpan turns the column count state into a grid
 * item span.
 */
package app.pages.lists

import android.content.res.Configuration
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@JvmInline
value class ConfigurationHolder(
    val configurationState: MutableState<Configuration>,
) : (Configuration) -> Unit {
    override fun invoke(newConfig: Configuration) {
        // Stores a copy, so later changes to the passed object don't alter the held value.
        configurationState.value = Configuration(newConfig)
    }
}

// Makes a grid item span as many columns as the current grid count.
@JvmInline
value class GridCountSpan(
    val gridCountState: State<Int>,
) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(gridCountState.value)
}
