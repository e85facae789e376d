/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package app.story

internal object NoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
