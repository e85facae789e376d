/*
 * Acts as a draw-with-content block that sends a node's content through a graphics layer. Each
 * call wraps the incoming scope in a RecordLayerMultiLambda, records that block into the held
 * layer, and then draws the layer back into the same scope. The scope's content is therefore drawn
 * only by way of the layer.
 */
package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer

class DrawWithContentMultiLambda(
    private val graphicsLayer: GraphicsLayer,
    private val index: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        when (index) {
            0 -> {
                val recordBlock = RecordLayerMultiLambda(scope, 0)
                val layer = this.graphicsLayer
                // The recording gets the block that captures this scope. drawLayer then follows
                // with the same pair.
                with(scope) { layer.record(block = recordBlock) }
                scope.drawLayer(layer)
            }
            1 -> {
                val recordBlock = RecordLayerMultiLambda(scope, 1)
                val layer = this.graphicsLayer
                with(scope) { layer.record(block = recordBlock) }
                scope.drawLayer(layer)
            }
            else -> {
                // Every index other than 0 and 1, negative values included, reaches this branch
                // and is passed on as 2.
                val recordBlock = RecordLayerMultiLambda(scope, 2)
                val layer = this.graphicsLayer
                with(scope) { layer.record(block = recordBlock) }
                scope.drawLayer(layer)
            }
        }
    }
}
