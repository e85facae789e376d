/*
 * Share-button click handler: logs an analytics event tagged with the current share data, then
 * builds a ShareImageTask over the same graphics layer and context. It runs that task in a
 * coroutine launched in the given scope, because shareImage suspends.
 */
package app.share.composables

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixlador.app.pages.share.data.ShareData
import com.ixlador.app.pages.share.viewmodel.ShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareActionLambda(
    private val viewModel: ShareViewModel,
    private val scope: CoroutineScope,
    private val shareDataState: State<ShareData?>,
    private val graphicsLayer: GraphicsLayer,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Read at click time; null data still logs the event, with empty attributes.
        val shareData = shareDataState.value
        val eventAttr = mapOf(
            "screen_type" to (shareData?.screenType ?: ""),
            "time_interval" to (shareData?.timeInterval ?: "")
        )
        viewModel.logEvent(
            "top_story_share",
            eventAttr
        )
        val shareImageTask: ShareImageTask =
            ShareImageTask(
                graphicsLayer,
                context
            )
        scope.launch { shareImageTask.shareImage() }
    }
}
