/*
 * Runs one of four bodies chosen by caseIndex, casting the argument and the captured value to the
 * types that body expects, so a capture that does not match its index fails at the cast; any index
 * other than 0, 1 or 2 takes the last body.
 */
package app.imageloader

import L0.x_2
import L0.z_2
import j3.D_2
import j3.t_2
import m3.j_2
import n3.m_2
import kotlin.collections.V_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

/**
 * One function object shared by several single-argument lambdas.
 * [caseIndex] selects which body runs; [capturedValue] is the value that body captured.
 */
public class ImageLambdaDispatch(
    val capturedValue: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            p1 as z_2
            val imageOptions = capturedValue as ImageOptions
            x_2.d(p1, imageOptions.contentDescription)
            x_2.e(p1, L0.i.g)
            Unit
        }

        1 -> { val p2 = p1 as ClassSerialDescriptorBuilder; val serializer = capturedValue as ObjectSerializer<*>
            ObjectSerializer.a(serializer, p2) }
        2 -> { val p2 = p1 as D_2; val json = capturedValue as j_2
            val self = j_2.B
            // True only when the map m lacks the key p2.b.d.
            !json.m.containsKey(p2.b.d)
        }
        else -> {
            p1 as D_2
            val e = p1.e()
            // The new map keeps the entry order of e, with each value replaced by its a field,
            // before going to m_2.c.
            val destination = LinkedHashMap<Any?, Any?>(V_2.a(e.size))
            for (element in e.entries) { val key = element.key
                val value = element.value as t_2

                destination.put(key, value.a) }
            m_2.c(capturedValue, destination)
        }
    }
}
