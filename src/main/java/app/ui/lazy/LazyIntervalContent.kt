package app.ui.lazy

abstract class LazyIntervalContent<Interval : LazyIntervalContent.ItemProvider> {
    abstract val intervals: MutableIntervalList<Interval>

    interface ItemProvider {
        // By default an interval gives no content type and no key.
        val type: (index: Int) -> Any? get() = { null }
        val key: ((index: Int) -> Any?)? get() = null
    }

    // Falls back to a default key when the interval provides none.
    fun getItemKey(index: Int): Any {
        val item = intervals.findInterval(index)
        // The key lambda receives the interval-relative index. For index 4 in an interval starting
        // at 3, it is called with 1.
        val idx = index - item.startIndex
        return item.item.key?.invoke(idx) ?: DefaultKey(index)
    }
}
