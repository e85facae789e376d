/*
 * Builds a run of consecutive intervals from appended sizes, each starting where the previous one
 * ended, and maps a global index back to its entry, caching the last match.
 */
package app.ui.lazy

import B.d_2
import E0.C_2
import androidx.compose.runtime.collection.mutableVectorOf

class MutableIntervalList<T> {
    val intervals = mutableVectorOf<IntervalEntry<T>>()
    var totalSize = 0
    var lastInterval: IntervalEntry<T>? = null

    fun addInterval(size: Int, item: LazyIntervalContent.ItemProvider) {
        if (size < 0) {
            d_2.a("size should be >=0")
        }
        // Zero-size intervals are skipped, so each stored entry covers at least one index; for
        // example, sizes 3, 0 and 2 give entries starting at 0 and 3, with a total of 5.
        if (size == 0) return
        val entry = IntervalEntry(startIndex = this.totalSize, size = size, item = item) as IntervalEntry<T>
        this.totalSize += size
        intervals.add(entry)
    }

    fun findInterval(index: Int): IntervalEntry<T> {
        if (index < 0 || index >= totalSize) {
            d_2.d("Index $index, size $totalSize")
        }
        // Reuse the last found interval when the index still falls inside it.
        val cached = this.lastInterval
        return if (cached == null || index >= cached.startIndex + cached.size || cached.startIndex > index) {
            val position = C_2.h(index, intervals)
            val found = intervals[position]
            this.lastInterval = found
            found
        } else cached
    }
}
