/*
 * Save-button click handler: logs an analytics event tagged with the current share data, then
 * launches the gallery save from graphicsLayer in the given scope.
 */
package app.share.composables

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixlador.app.pages.share.data.ShareData
import com.ixlador.app.pages.share.viewmodel.ShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveStoryAction(
    val viewModel: ShareViewModel,
    val scope: CoroutineScope,
    val shareData: State<ShareData?>,
    val graphicsLayer: GraphicsLayer,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        // Read when clicked, not when the handler is built; null data still logs the event, with
        // empty attributes.
        val shareData = shareData.value
        val eventAttr = mapOf(
            "screen_type" to (shareData?.screenType ?: ""),
            "time_interval" to (shareData?.timeInterval ?: "")
        )
        viewModel.logEvent("top_story_save", eventAttr)
        scope.launch { saveImageToGallery(graphicsLayer, context) }
    }
}
