package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

class DrawWithContentInvalidateLambda(
    private val graphicsLayer: GraphicsLayer,
    private val index: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        when (index) {
            0 -> {
                // The block captures this same scope, so its drawContent runs on the scope being drawn.
                val recordBlock = RecordLayerInvalidateLambda(scope, 0)
                val layer = this.graphicsLayer
                with(scope) { layer.record(block = recordBlock) }
                // Always follows the recording, with the same scope and layer.
                scope.drawLayer(layer)
            }
            else -> {
                val recordBlock = RecordLayerInvalidateLambda(scope, 1)
                val layer = this.graphicsLayer
                with(scope) { layer.record(block = recordBlock) }
                scope.drawLayer(layer)
            }
        }
    }
}
