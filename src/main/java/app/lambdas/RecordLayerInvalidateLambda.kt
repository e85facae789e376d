package app.lambdas

import o0.b_2
import o0.d_2

class RecordLayerInvalidateLambda(
    private val layer: b_2,
    private val index: Int
) : (d_2) -> Unit {
    /**
     * Each call runs A1 on the layer captured at construction.
     */
    override fun invoke(p1: d_2) {
        when (index) {
            0 -> layer.A1()
            else -> layer.A1()
        }
    }
}
