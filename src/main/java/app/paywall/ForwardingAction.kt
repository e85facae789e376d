/*
 * Wraps another no-argument lambda and calls it unchanged on each invoke.
 */
package app.paywall

class ForwardingAction(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
