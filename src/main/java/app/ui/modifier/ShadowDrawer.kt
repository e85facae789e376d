package app.ui.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a soft shadow of the drawing area for drawBehind: the area, offset by [offsetX] and
 * [offsetY] and blurred over [blurRadius], in [color] at [alphaPercent] of its alpha, with
 * [cornerRadius] dp corners.
 */
class ShadowDrawer(
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val blurRadius: Dp,
    private val alphaPercent: Int,
    private val color: Color,
    private val cornerRadius: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawIntoCanvas { canvas ->
        val paint = Paint()
        val shadow = color.copy(alpha = color.alpha * alphaPercent / 100f)
        paint.asFrameworkPaint().apply {
            this.color = android.graphics.Color.TRANSPARENT
            setShadowLayer(scope.run { blurRadius.toPx() }, scope.run { offsetX.toPx() }, scope.run { offsetY.toPx() }, shadow.toArgb())
        }
        val radius = scope.run { Dp(cornerRadius.toFloat()).toPx() }
        canvas.drawRoundRect(0f, 0f, scope.size.width, scope.size.height, radius, radius, paint)
    }
}
