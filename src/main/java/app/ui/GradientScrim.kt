/*
 * Supplies the drawing done behind the artist header. The order matters: content is drawn first,
 * and each rectangle then paints over it.
 */
package app.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.theme.ColorTokens.backgroundColor as ScrimColor

/** Draws the content, dims it and lays a gradient over it. */
object GradientScrim : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(color = Color.Black.copy(alpha = 0.7f))
        // Three colours spread evenly, so the top half stays clear and the lower half fades to
        // black.
        val colors = listOf(
            ScrimColor.copy(alpha = 0f),
            ScrimColor.copy(alpha = 0f),
            Color.Black
        )
        scope.drawRect(brush = Brush.verticalGradient(colors))
    }
}
