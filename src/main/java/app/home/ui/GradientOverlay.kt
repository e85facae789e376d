/*
 * Used as a drawWithContent block, so the overlay is painted in the same area as the content it
 * covers.
 */
package app.home.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// Draws the content, then a gradient rectangle over it.
object GradientOverlay: (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // The four colours are spread evenly across the width, so the first two thirds stay clear
        // and the last third blends to black; on 90px this fades from 60px to 90px.
        scope.drawRect(brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent, Color.Transparent, Color.Black)))
    }
}
