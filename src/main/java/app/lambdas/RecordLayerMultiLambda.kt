package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope as b_2
import androidx.compose.ui.graphics.drawscope.DrawScope as d_2

class RecordLayerMultiLambda(
    private val layer: b_2,
    private val index: Int
) : (d_2) -> Unit {
    /**
     * Every index draws the content of the captured scope.
     */
    override fun invoke(p1: d_2) {
        when (index) {
            0 -> layer.drawContent()
            1 -> layer.drawContent()
            else -> layer.drawContent()
        }
    }
}
