package app.lambdas

import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer as c_2

suspend fun recapCollectOneSuspend(content: c_2, collector: ShareCallback) {
    val image = content.toImageBitmap()
    // The layer's image reaches collector as an Android Bitmap.
    collector.invoke(image.asAndroidBitmap())
}
