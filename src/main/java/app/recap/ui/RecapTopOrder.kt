package app.recap.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import app.theme.BaseTextStyle
import app.util.dpToSp

/** A podium place on the recap's top pages. */
enum class RecapTopOrder { FIRST, SECOND, THIRD }

/** The place number drawn over a card's top-start corner, with a dropped shadow. */
@Composable
fun TopOrderBadge(color: Color, shadow: Color, order: RecapTopOrder) {
    Text(
        text = "${order.ordinal + 1}",
        style = BaseTextStyle.copy(
            color = color,
            fontSize = dpToSp(48f),
            fontWeight = FontWeight.Bold,
            shadow = Shadow(shadow, Offset(6f, 6f))
        )
    )
}
