package app.pages.lists

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TopNoData(
    modifier: Modifier
) {
    // Draws nothing; it only takes the space the modifier gives.
    Box(modifier) {}
}
