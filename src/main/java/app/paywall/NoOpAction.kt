/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.paywall

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
