package app.share.composables

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import utils.saveBitmapToCache

class ShareImageTask(
    private val graphicsLayer: GraphicsLayer,
    private val context: Context
) {
    // Renders the captured layer to a bitmap and opens the system share sheet for it.
    suspend fun shareImage() {
        // toImageBitmap suspends, which is why this function must be called from a coroutine.
        val bitmap: Bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
        val imageUri: Uri? = saveBitmapToCache(context, bitmap)
        val shareIntent: Intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "image/png"
                // Lets the receiving app read the cached image URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        // The chooser makes the user pick a target app on every share.
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                "Share"
            )
        )
    }
}
