/*
 * Draw callback that paints the node's content, then dims it with translucent black.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OverlayDrawer : Function1<ContentDrawScope, Unit> {
    override operator fun invoke(drawScope: ContentDrawScope) {
        // The content is drawn first so the rectangle lands on top of it.
        drawScope.drawContent()
        // Soft black overlay at 70% opacity
        drawScope.drawRect(Color.Black.copy(alpha = 0.7f))
    }

    companion object {
        /**
         * One shared instance.
         */
        val overlay: OverlayDrawer = OverlayDrawer()
    }
}
