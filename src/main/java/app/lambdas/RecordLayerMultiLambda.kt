package app.lambdas

import o0.b_2
import o0.d_2

class RecordLayerMultiLambda(
    private val layer: b_2,
    private val index: Int
) : (d_2) -> Unit {
    /**
     * Every index runs the same A1 call on the captured layer.
     */
    override fun invoke(p1: d_2) {
        when (index) {
            0 -> layer.A1()
            1 -> layer.A1()
            else -> layer.A1()
        }
    }
}
