/*
 * Renders one ranked tile: a colored square holding the title text, a darker backdrop square
 * offset below it, and an order badge, followed by a fixed gap. Children of the outer Box stack in
 * declaration order, so the backdrop is drawn first, the colored tile covers its top, and the
 * badge goes last above both.
 */
package app.recap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.AutoSizeText
import app.theme.ColorTokens.backgroundColor as BarShadow

/**
 * Draws one ranked tile. tileSize sets the side of the square tile, not the text size. Text
 * shrinks to fit up to 32 within three lines.
 */
@Composable
fun ShowTopItem(
    title: String,
    tileSize: Dp,
    textColor: Color,
    color: Color,
    recapTopOrder: RecapTopOrder
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The extra 16 dp keeps the pushed-down backdrop inside the Box. For a 170 dp tile, the
        // backdrop spans 16 to 176 dp and the colored tile 0 to 170 dp, both within 186 dp.
        Box(modifier = Modifier.height(tileSize + 16.dp)) {
            // Smaller backdrop tile that shows below the colored tile
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .size(tileSize - 10.dp)
                    .background(Color(0xFF010041), RoundedCornerShape(33.dp))
                    .align(Alignment.TopCenter)
            )
            // The clip uses the same 25 dp corner as the background, so the text cannot draw past
            // the rounded edges.
            Box(
                modifier = Modifier
                    .size(tileSize)
                    .background(color, RoundedCornerShape(25.dp))
                    .clip(RoundedCornerShape(25.dp))
            ) {
                // The 8 dp padding keeps the text off the rounded corners.
                AutoSizeText(
                    text = title,
                    modifier = Modifier.padding(8.dp).align(Alignment.Center),
                    color = textColor,
                    maxLines = 3,
                    weight = FontWeight.Bold,
                    maxSize = 32.dp
                )
            }
            TopOrderBadge(color = Color.DarkGray, shadow = BarShadow, order = recapTopOrder)
        }
        // This fixed gap follows every tile, so it also adds space beneath each podium row in
        // RecapTopGenres.
        Spacer(modifier = Modifier.height(46.dp))
    }
}
