package app.ui.lazy

import T.n1_2
import T.q1_2
import T.t_2
import T.u0_2
import kotlin.math.max

/**
 * Sliding window of indices around the first visible item, with prefetch padding.
 *
 * ### Behavior
 *
 * - Divides the indices into chunks of size [windowSize]
 * - Adds [prefetchExtra] elements before and after the current window
 * - Only emits a new range if the index has changed (per [updateFirstVisibleItem])
 *
 * ### Example
 *
 * For [windowSize] = 10, [prefetchExtra] = 2, first visible item = 17:
 * - Window: `10..19`
 * - With prefetch: `8..21`
 *
 * @param firstVisibleItemIndex The current first visible item index in the list
 * @param windowSize The base number of items per window
 * @param prefetchExtra Number of preceding/following items to include outside the main window
 */
class PrefetchWindow(
    firstVisibleItemIndex: Int,
    val windowSize: Int,
    val prefetchExtra: Int
) : n1_2<IntRange> {

    val rangeState: u0_2<IntRange>
    var currentIndex: Int

    init {
        val range = calculateRange(firstVisibleItemIndex, windowSize, prefetchExtra)
        t_2.k()
        rangeState = u0_2(range, q1_2.b)
        // This starts at the constructor index, so a first update with that same index changes
        // nothing.
        currentIndex = firstVisibleItemIndex
    }

    override val value: IntRange
        get() = rangeState.value

    fun updateFirstVisibleItem(indexOffset: Int) {
        // The index is compared, not the window. Moving from 17 to 18 still stores a new range,
        // equal to 8 until 22.
        if (indexOffset != currentIndex) {
            currentIndex = indexOffset

            val newRange = calculateRange(
                index = currentIndex,
                windowSize = windowSize,
                prefetchExtra = prefetchExtra
            )
            rangeState.value = newRange
        }
    }

    companion object {
        /**
         * Computes a `windowSize` block with additional prefetch padding.
         * The start is clamped at 0; the end is exclusive.
         */
        fun calculateRange(index: Int, windowSize: Int, prefetchExtra: Int): IntRange {
            // Compute the aligned window start: round index down to the beginning of the current block
            val windowStart = (index / windowSize) * windowSize    // if 17 and blockSize = 10, start = 10

            // Expand range above/below with extra items, start clamped at 0
            val start = max(windowStart - prefetchExtra, 0)
            // windowSize must be nonzero, or the division above throws ArithmeticException. For
            // index 17, size 10 and extra 2: start 8, end 22, covering 8..21. For index 3: start
            // is clamped to 0, end 12.
            val end = windowStart + windowSize + prefetchExtra

            return start until end
        }
    }
}
