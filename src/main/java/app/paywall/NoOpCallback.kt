/*
 * A second do-nothing no-argument callback that behaves the same as NoOpAction.
 */
package app.paywall

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
