package app.onboarding

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object GradientOverlayDrawer : (ContentDrawScope) -> Unit {
    override operator fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            // The content is drawn first so the rectangle lands on top of it. The four stops sit
            // at 0, 1/3, 2/3 and 1, so the black blend spans only the last third.
            drawContent()

            // Create a linear gradient that transitions from clear to black
            val gradient =
                Brush.linearGradient(
                    listOf(
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Black,
                    ),
                )

            // Draw the gradient overlay on top of the image
            drawRect(brush = gradient)
        }

    }
}
