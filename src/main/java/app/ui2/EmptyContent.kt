package app.ui2

object EmptyContent {
    /**
     * One shared click handler that does nothing, for previews and defaults.
     */
    val instance: () -> Unit = {}
}
