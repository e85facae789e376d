/*
 * Shows a remote image blurred and stretched to fill the box that the caller's modifier defines.
 * The blur plugin is wrapped in an image component and handed to CoilImage, which loads the URL
 * through the ImageLoaderFactory loader and centers the result.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.transformation.blur.BlurTransformationPlugin

@Composable
fun BlurredImage(
    modifier: Modifier,
    url: String,
    radius: Int = 150,
    contentScale: ContentScale = ContentScale.Crop
) {
    Box(modifier = modifier) {
        val blurTransformation = rememberImageComponent {
            +BlurTransformationPlugin(radius = radius)
        }
        // Filling the Box lets the caller's modifier set the image bounds. With the default Crop
        // scale the image covers those bounds and the overflow is cut off.
        CoilImage(
            imageModel = { url },
            modifier = Modifier.fillMaxSize(),
            imageLoader = ImageLoaderFactory.Instance,
            imageOptions = ImageOptions(
                alignment = Alignment.Center,
                contentScale = contentScale
            ),
            component = blurTransformation
        )
    }
}
