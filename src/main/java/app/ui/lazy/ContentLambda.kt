/*
 * Two-argument lambda that forwards a captured ItemProvider, index and two values to ItemContent,
 * ignoring its second argument and returning Unit.
 */
package app.ui.lazy

import T.j_2
import T.q1_2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val thisRef: ItemProvider,
    val arg0: Any?,       // captured
    val arg1: Int,        // captured
    val arg2: Any?,       // captured
    val bits: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as j_2
        val c = q1_2.b(bits or 1)

        ItemContent(thisRef, arg0, arg1, arg2, p, c)
        return Unit
    }
}
