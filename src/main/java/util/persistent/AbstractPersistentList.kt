/*
 * Supplies persistent lists with shared lookup, iteration and bulk-change methods built on
 * indexOf, listIterator, removeAt, removeAllWhere and builder. Each change method returns a
 * PersistentCollection rather than Unit.
 */
package util.persistent

import immutable.ImmutableList.PersistentSubList
import immutable.PersistentCollection

internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), PersistentCollection<E> {
    /**
     * All additions go through one builder, and build runs once at the end.
     */
    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentCollection<E> =
        this.builder().apply { addAll(elements) }.build()

    final override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1
    /**
     * Returns true for an empty collection. Otherwise it makes one indexOf call per element.
     */
    final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.all { contains(it) }

    final override fun iterator(): Iterator<E> = listIterator(0)
    final override fun listIterator(): ListIterator<E> = listIterator(0)
    /**
     * Only the first match found by indexOf is removed. If nothing matches, this same instance
     * comes back.
     */
    final override fun remove(element: @UnsafeVariance E): PersistentCollection<E> = indexOf(element).let {
        if (it != -1) {
            removeAt(it)
        } else {
            this
        }
    }

    final override fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentCollection<E> =
        removeAllWhere { elements.contains(it) }

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        PersistentSubList(this, fromIndex, toIndex)
}
