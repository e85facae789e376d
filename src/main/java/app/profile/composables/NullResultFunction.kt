/*
 * A function object that ignores its argument and always returns null.
 */
package app.profile.composables

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(ignored: Any?): Any? = null
}
