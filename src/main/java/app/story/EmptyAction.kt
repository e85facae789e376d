/*
 * Holds a no-argument callback that does nothing.
 */
package app.story

object EmptyAction {

    val instance: () -> Unit = {}

}
