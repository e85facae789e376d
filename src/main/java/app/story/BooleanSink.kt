/*
 * Holds a boolean callback that does nothing with its argument.
 */
package app.story

object BooleanSink {

    val instance: (Boolean) -> Unit = {}

}
