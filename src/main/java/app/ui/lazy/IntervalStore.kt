/*
 * Keeps a vector of start and end index pairs, and each Interval checks when built that start is
 * non-negative and end is not before start.
 */
package app.ui.lazy

import B.d_2
import androidx.compose.runtime.collection.mutableVectorOf

class IntervalStore {
    val intervals = mutableVectorOf<Interval>()

    data class Interval(val start: Int, val end: Int) {
        init {
            if (start < 0) {
                d_2.a("negative start index")
            }
            if (end < start) {
                d_2.a("end index greater than start")
            }
        }
    }
}
