/*
 * Turns a list and a mapper into an index lookup that applies the mapper.
 */
package app.profile.composables

class ListItemMapper<T, R>(
    private val mapper: (T) -> R,
    private val items: List<T>,
) : (Int) -> R {
    override fun invoke(index: Int): R = mapper(items[index])
}
