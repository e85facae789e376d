/*
 * Chooses the image drawn inside an AnimatedVisibility block: a null artistImage falls back to the
 * given painter, otherwise RemoteImage shows that string, both filling the available size.
 */
package analyze.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.ui.RemoteImage

@Composable
inline fun AnimatedVisibilityScope.AnalyzeVisibilityContent(artistImage: String?, painter: Painter) = when (artistImage) {
    // contentDescription is null, so accessibility services treat the fallback as decorative.
    null -> {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
    else -> RemoteImage(
        Modifier.fillMaxSize(),
        artistImage
    )
}
