package app.pages.lists

@JvmInline
value class ItemKeyLookup<T>(val items: List<T>) : (Int) -> Any? {
    // Only bounds-checks the index; all items share the null content type.
    override fun invoke(index: Int): Any? {
        // This read only checks the bounds and throws for an out-of-range index.
        items[index]
        return null
    }
}
