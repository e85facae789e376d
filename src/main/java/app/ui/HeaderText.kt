/*
 * Draws one tile of a row: a fixed-height rounded card with a large bold title above a smaller
 * secondary line. The text is centred vertically with a 4 dp gap between the lines. The centered
 * flag switches only the horizontal alignment.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.AppTypography
import app.util.dpToSp

/**
 * Must be called inside a Row, because weight(1f) comes from RowScope: tiles share the row's width.
 */
@Composable
fun RowScope.showHeader(title: String, subtitle: String, centered: Boolean = false) {
    // Background comes before padding, so the card colour fills the whole tile and the 16 dp only
    // insets the text. The fixed 90 dp height can clip text that needs more room.
    Column(
        modifier = Modifier
            .weight(1f)
            .height(90.dp)
            .background(ColorTokens.cardBackground, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = if (centered) Alignment.CenterHorizontally else Alignment.Start
    ) {
        // Title size 26 goes through dpToSp, in bold with the primary text colour.
        Text(
            text = title,
            style = AppTypography.body.copy(
                color = ColorTokens.textPrimary,
                fontSize = dpToSp(26f),
                fontWeight = FontWeight.Bold
            )
        )
        // Subtitle size 16 goes through dpToSp, in normal weight with the secondary colour.
        Text(
            text = subtitle,
            style = AppTypography.body.copy(
                color = ColorTokens.textSecondary,
                fontSize = dpToSp(16f)
            )
        )
    }
}
