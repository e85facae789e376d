package app.lambdas

import o0.b_2
import o0.d_2
import p0.c_2
import p0.e_2

class DrawWithContentMultiLambda(
    private val content: c_2,
    private val index: Int
) : (b_2) -> Unit {
    override fun invoke(p1: b_2) {
        // Indexes 0, 1 and any other build the block with 0, 1 and 2. The steps are otherwise
        // identical.
        when (index) {
            0 -> {
                val scope = p1
                val recordBlock = RecordLayerMultiLambda(scope, 0)
                val layer = this.content
                // I0 gets the block that captures this scope. e_2.a then follows with the same
                // pair.
                d_2.I0(scope, layer, recordBlock)
                e_2.a(scope, layer)
            }
            1 -> {
                val scope = p1
                val recordBlock = RecordLayerMultiLambda(scope, 1)
                val layer = this.content
                d_2.I0(scope, layer, recordBlock)
                e_2.a(scope, layer)
            }
            else -> {
                val scope = p1
                val recordBlock = RecordLayerMultiLambda(scope, 2)
                val layer = this.content
                d_2.I0(scope, layer, recordBlock)
                e_2.a(scope, layer)
            }
        }
    }
}
