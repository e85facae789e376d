/*
 * Records a scope's content into a layer. It holds the ContentDrawScope given at construction and,
 * when invoked, ignores its DrawScope argument and calls drawContent on the held scope.
 */
package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class RecordLayerMultiLambda(
    private val contentScope: ContentDrawScope,
    private val index: Int
) : (DrawScope) -> Unit {
    /**
     * Every index draws the content of the captured scope.
     */
    override fun invoke(drawScope: DrawScope) {
        when (index) {
            0 -> contentScope.drawContent()
            1 -> contentScope.drawContent()
            else -> contentScope.drawContent()
        }
    }
}
