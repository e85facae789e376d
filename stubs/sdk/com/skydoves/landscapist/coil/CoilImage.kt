// Stand-in for landscapist-coil's CoilImage (its POM cannot be resolved with Maven), with only what
// the app calls: it loads the model with the given Coil image loader and draws the result through
// the served landscapist core, which runs the component's painter plugins (the blur) on it.
package com.skydoves.landscapist.coil

import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.InternalLandscapistApi
import com.skydoves.landscapist.LandscapistImage
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.imagePlugins
import com.skydoves.landscapist.rememberDrawablePainter

/** Draws nothing until the image has loaded, and nothing if it fails. */
@OptIn(InternalLandscapistApi::class)
@Composable
fun CoilImage(
    imageModel: () -> Any?,
    modifier: Modifier,
    imageLoader: @Composable () -> ImageLoader = { LocalContext.current.imageLoader },
    imageOptions: ImageOptions = ImageOptions(),
    component: ImageComponent,
) {
    val context = LocalContext.current
    val loader by rememberUpdatedState(imageLoader())
    val model = imageModel()
    var drawable by remember(model) { mutableStateOf<Drawable?>(null) }
    LaunchedEffect(model) {
        // A software bitmap: the painter plugins read its pixels.
        val request = ImageRequest.Builder(context).data(model).allowHardware(false).build()
        drawable = (loader.execute(request) as? SuccessResult)?.drawable
    }
    Box(modifier) {
        drawable?.let {
            imageOptions.LandscapistImage(Modifier.fillMaxSize(), rememberDrawablePainter(it, component.imagePlugins))
        }
    }
}
