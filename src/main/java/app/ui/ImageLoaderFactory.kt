/*
 * Supplies a composable that builds a Coil ImageLoader from the Context of the current
 * composition.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader

class ImageLoaderFactory {
    /**
     * Each call of Instance builds a new loader, and nothing is cached here.
     */
    companion object {
        // Image loader with a 550 ms crossfade
        val Instance: @Composable () -> ImageLoader = {
            ImageLoader.Builder(LocalContext.current)
                .crossfade(550)
                .build()
        }
    }
}
