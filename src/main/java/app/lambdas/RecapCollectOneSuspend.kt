package app.lambdas

import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer

suspend fun shareLayerImage(layer: GraphicsLayer, shareCallback: ShareCallback) {
    val image = layer.toImageBitmap()
    // The layer's image reaches shareCallback as an Android Bitmap.
    shareCallback.invoke(image.asAndroidBitmap())
}
