/*
 * Adapts GradientScrim for drawWithCache by returning it as the draw-with-content block.
 */
package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

object CachedGradientScrim : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent(GradientScrim)
    }
}
