/*
 * Groups the share button content, the close button content and the paywall content under one
 * object.
 */
package app.story

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object StoryComposables {

    val shareButton: @Composable RowScope.() -> Unit = ShareButtonContent.instance

    val closeButton: @Composable () -> Unit = CloseButtonContent.instance

    private val paywallContent: @Composable () -> Unit = PaywallContent.instance

}
