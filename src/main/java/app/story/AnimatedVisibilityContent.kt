package app.story

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

/** The story's close button, shown on its last page. */
@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    content: (Boolean) -> Unit,
    visibleState: State<Boolean>
) {
    // Remembers the click handler for as long as its captures stay the same
    // The lambda is rebuilt when content or visibleState changes.
    val onClose = remember(content, visibleState) {
        // visibleState.value is read when the lambda runs, not at composition.
        { content(visibleState.value) }
    }
    IconButton(onClose, content = CloseButtonContent.instance)
}
