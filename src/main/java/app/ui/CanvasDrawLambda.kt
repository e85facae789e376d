/*
 * A draw callback that strokes one line across the full width of its draw area, along the top
 * edge.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.Unit

class CanvasDrawLambda(
    val color: Color,
    val strokeWidth: Float,
    val pathEffect: PathEffect?
) : Function1<DrawScope, Unit> {
    /**
     * The stroke is centered on y = 0, so half its width falls above the draw area. Round caps
     * extend each end by half the stroke width, and a null pathEffect gives a solid line.
     */
    override fun invoke(scope: DrawScope) {
        // Horizontal line along the top edge
        scope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(scope.size.width, 0f),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = pathEffect
        )
    }
}
