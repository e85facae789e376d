package app.ui.lazy

import T.j_2
import T.q1_2
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda that shows [arg3] for the item [arg0] at index [arg1].
 */
class ItemContentLambda(
    val arg0: Any?,   // captured  (itemKey)
    val arg1: Int,    // captured  (itemIndex)
    val arg2: PinnedItemList,  // captured
    val arg3: b0.b_2,   // captured
    val bits: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val c = p1 as j_2
        // bits gets its low bit forced on and goes through q1_2.b before being passed as the
        // flags.
        val i = q1_2.b(bits or 1)

        E0.C_2.c(arg0, arg1, arg2, arg3, c, i)

        return Unit
    }
}
