package app.lambdas

import androidx.compose.ui.graphics.drawscope.ContentDrawScope as b_2
import androidx.compose.ui.graphics.drawscope.DrawScope as d_2

class RecordLayerInvalidateLambda(
    private val layer: b_2,
    private val index: Int
) : (d_2) -> Unit {
    /**
     * Each call draws the content of the scope captured at construction.
     */
    override fun invoke(p1: d_2) {
        when (index) {
            0 -> layer.drawContent()
            else -> layer.drawContent()
        }
    }
}
