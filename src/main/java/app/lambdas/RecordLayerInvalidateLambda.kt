package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class RecordLayerInvalidateLambda(
    private val contentScope: ContentDrawScope,
    private val index: Int
) : (DrawScope) -> Unit {
    /**
     * Each call draws the content of the scope captured at construction.
     */
    override fun invoke(drawScope: DrawScope) {
        when (index) {
            0 -> contentScope.drawContent()
            else -> contentScope.drawContent()
        }
    }
}
