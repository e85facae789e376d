package app.pages.lists

/**
 * A shared callback that does nothing, for places that need a click action but have no behaviour.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
