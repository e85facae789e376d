/*
 * Packs five orderings into one Comparator chosen by argsc, each casting both arguments to its
 * element type, so a comparator must only see values of the type its branch expects.
 */
package app.ui.lazy

import java.util.Collections
import java.util.Comparator
import kotlin.Pair

/**
 * Comparators whose ordering is chosen by [argsc].
 */
class SortComparator(
    val argsc: Int, // selects the ordering
) : Comparator<Any?> {
    override fun compare(p1: Any?, p2: Any?): Int {
        when (argsc) {
            0 -> {
                val item = p1 as IndexedItem
                val another = p2 as IndexedItem
                return item.index.compareTo(another.index)
            }

            1 -> {
                val item = p1 as Pair<Number, Number>
                val another = p2 as Pair<Number, Number>
                // Orders pairs by span, second minus first, ascending: (2, 9) has span 7 and sorts
                // before (0, 10) with span 10.
                return item.second.toInt() - item.first.toInt() - (
                        another.second.toInt() - another.first.toInt()
                        )
            }

            2 -> {
                val item = p1 as androidx.media3.ui.e_2.b_2
                val another = p2 as androidx.media3.ui.e_2.b_2

                // descending by a, then by c, then by d
                var c =
                    another.a.compareTo(item.a)
                if (c == 0) {
                    c = another.c.compareTo(item.c)
                    if (c == 0) {
                        c = another.d.compareTo(item.d)
                    }
                }
                return c
            }

            3 -> {
                val item = p1 as c2.o_2
                val another = p2 as c2.o_2
                // Subtracting item.j from another.j gives descending order by j.
                return another.j - item.j
            }

            else -> {
                val item = p1 as List<t2.f_2.a_2>
                val another = p2 as List<t2.f_2.a_2>
                // Compares lists by their largest element; each list must be non-empty, since
                // Collections.max throws on an empty one.
                return Collections.max(item).compareTo(Collections.max(another))
            }
        }
    }
}
