/*
 * Walks an array in either direction from a starting index, with bounds checked against the base
 * iterator's size.
 */
package util.persistent

import java.util.NoSuchElementException

internal class ArrayIterator<T>(internal val array: Array<T>, index: Int, size: Int) :
    AbstractBufferIterator<T>(index, size) {
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // next reads at the cursor and then advances, while previous steps back first.
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return array[--index]
    }
}
