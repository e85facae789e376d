package app.story

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

internal class FirstBitmapLoader(
    private val bitmapSource: GraphicsLayer,
    private val onBitmap: (Bitmap) -> Unit
) {

    suspend fun load() {
        // If toImageBitmap() throws, onBitmap is never called and the failure goes to the caller.
        onBitmap(bitmapSource.toImageBitmap().asAndroidBitmap())
    }

}
