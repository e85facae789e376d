/*
 * Keeps a list's first count items; shorter lists come back unchanged.
 */
package app.ui.compose

fun <T> List<T>.takeFirst(count: Int): List<T> {
    return if (this.size > count) {
        this.subList(0, count)
    } else {
        this
    }
}
