/*
 * Overlays a vertical fade on drawn content. The content is drawn first, then a gradient that is
 * clear through the top half and darkens to black at the bottom.
 */
package app.paywall

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object GradientBackgroundDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val brush =
            Brush.verticalGradient(listOf(Color.Transparent, Color.Transparent, Color.Black))
        scope.drawRect(brush)
    }
}
