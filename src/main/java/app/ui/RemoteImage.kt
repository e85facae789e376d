/*
 * Loads an image from a URL with Coil and shows it filling a Box that the caller sizes. A new
 * ImageRequest is built on each composition.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.Modifier

@Composable
fun RemoteImage(
    modifier: Modifier,
    url: String,
    enabled: Boolean = true,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    configure: ImageRequest.Builder.() -> Unit = {}
) {
    Box(modifier = modifier) {
        val context = LocalContext.current
        // configure runs last, so its settings override the 100ms crossfade and the Scale.FILL
        // that is chosen when contentScale is Fit.
        val requestBuilder = ImageRequest.Builder(context)
            .data(url)
            .crossfade(100)
            .apply { if (contentScale == ContentScale.Fit) scale(Scale.FILL) }
            .apply(configure)
            .build()

        // contentDescription is null, so accessibility services treat the image as decorative.
        AsyncImage(
            model = requestBuilder,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }
}
