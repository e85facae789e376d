package app.ui

import androidx.compose.ui.draw.CacheDrawScope as CacheScope
import androidx.compose.ui.draw.DrawResult

// Draw-with-cache block used for the image of the title row.
object DrawCacheLambda : (CacheScope) -> DrawResult {
    /**
     * One shared instance, so every call passes the same block.
     */
    override fun invoke(drawWithCache: CacheScope): DrawResult {
        return drawWithCache.onDrawWithContent(OverlayDrawer.overlay)
    }
}
