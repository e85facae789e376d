package app.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

// Draw-with-cache block used for the image of the title row.
object DrawCacheLambda : (CacheDrawScope) -> DrawResult {
    /**
     * One shared instance, so every call passes the same block.
     */
    override fun invoke(scope: CacheDrawScope): DrawResult {
        return scope.onDrawWithContent(OverlayDrawer.overlay)
    }
}
