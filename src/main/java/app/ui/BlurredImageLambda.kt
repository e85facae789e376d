/*
 * Calls SearchFieldKt.HorizontalLine with a captured color, modifier and flags, passing the
 * composer on and ignoring its Int argument.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.Unit

class BlurredImageLambda(
    val color: Color,
    val modifier: Modifier,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest flag bit is set before the flags are forwarded.
        SearchFieldKt.HorizontalLine(color, modifier, p1, updateChangedFlags(flags or 1))
    }
}
