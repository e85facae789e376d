/*
 * Captures the arguments for HeaderScreen so the call can be made later as a parameterless
 * invoke().
 */
package app.ui

import androidx.compose.runtime.Composable

// Composes HeaderScreen again with the arguments it was created with
class ActionPanelWrapper(
    private val title: String,
    private val subtitle: String,
    private val caption: String,
    private val enabled: Boolean,
    private val showSecondary: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onAction: () -> Unit,
    private val content: @Composable () -> Unit
) {
    /**
     * No state is kept or changed; each call forwards the same fields.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so the field order must stay aligned with HeaderScreen's
        // parameter order.
        HeaderScreen(
            title,
            subtitle,
            caption,
            enabled,
            showSecondary,
            onPrimaryAction,
            onSecondaryAction,
            onAction,
            content
        )
    }
}
