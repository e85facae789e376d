package app.ui.lazy

import T.j_2
import T.n_2
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda: a measure policy that measures through a [LazyMeasureScope] (argc 0),
 * or content that invokes [factorial] inside a group and then [placeable] (argc 1).
 */
class SubcomposeLambda private constructor(
    val argc: Int, // selects the lambda body
    val factorial: Function2<Any?, Any?, Any?>?, // captured
    val placeable: Any?, // captured
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The arguments are swapped before reaching the private constructor, which takes factorial
     * first.
     */
    constructor(placeable: ItemContentFactory, factorial: Function2<Any?, Any?, Any?>) :
            this(0, factorial, placeable)

    constructor(factorial: Function2<Any?, Any?, Any?>?, placeable: b0.b_2) :
            this(1, factorial, placeable)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (argc) {
            0 -> {
                val subcomposeMeasureScope = p1 as C0.s0_2
                val constraints = p2 as a1.a_2
                // In branch 0 factorial came from a non-null parameter, so !! cannot throw here.
                return factorial!!.invoke(
                    LazyMeasureScope(placeable as ItemContentFactory, subcomposeMeasureScope),
                    constraints
                ) as C0.M_2
            }

            else -> {
                val c = p1 as j_2
                val changed = (p2 as Number).toInt()    // changed bit-flags

                // Content is composed unless the low two changed bits equal 2 and c.s() is true.
                // In that case w() is called.
                if (changed and 3 != 2 || !c.s()) {

                    val currentPassLayer = n_2.a

                    // The group uses a fixed key. In this branch factorial may be null, which
                    // leaves the group empty.
                    c.J(1497073862)
                    factorial?.invoke(c, 0)
                    c.B()

                    (placeable as b0.b_2).invoke(c, 0)
                } else c.w()
                return Unit
            }
        }
    }
}
