package app.ui.lazy

import C0.t0_2
import s.I_2
import s.T_2

/**
 * Slot reuse policy: slots are compatible when [factory] gives them the same content type,
 * and at most 7 slots of each content type are retained.
 */
class KeyReuseTracker(
    val factory: ItemContentFactory,
) : t0_2 {

    val counts: I_2<Any?> = T_2.a() // Tracks retained slots per content type

    /**
     * Slots are compatible only when their content types are equal by ==. A null type matches only
     * null.
     */
    override fun a(a: Any?, b: Any?): Boolean = factory.getContentType(a) == factory.getContentType(b)

    override fun b(nextIndex: t0_2.a_2) {

        // The counts are cleared on every call, so the limit of 7 applies to each pass separately.
        counts.c()

        for (index in nextIndex) {
            val key = factory.getContentType(index)

            // Retain at most 7 slots per content type
            val currCount: Int = if (counts.a(key) >= 0) {
                counts.c[counts.a(key)]
            } else 0
            // The eighth and later slots of one content type are dropped. Null content types share
            // one count.
            if (currCount == 7) {
                nextIndex.remove(index)
            } else counts.h(currCount + 1, key)

        }
    }
}
