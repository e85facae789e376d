package app.lambdas

import o0.b_2
import o0.d_2
import p0.c_2
import p0.e_2

class DrawWithContentLambda(
    private val content: c_2,
    private val index: Int
) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        when (index) {
            0 -> {
                val scope = p1
                // The block captures this same scope, so its A1 runs on the scope being drawn.
                val recordBlock = RecordLayerLambda(scope, 0)
                val layer = this.content
                d_2.I0(scope, layer, recordBlock)
                // Always follows I0, with the same scope and layer.
                e_2.a(scope, layer)
            }
            else -> {
                val scope = p1
                val recordBlock = RecordLayerLambda(scope, 1)
                val layer = this.content
                d_2.I0(scope, layer, recordBlock)
                e_2.a(scope, layer)
            }
        }
    }
}
