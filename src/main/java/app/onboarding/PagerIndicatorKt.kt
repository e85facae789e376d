/*
 * Draws a centred row of circular dots, one for each pager page. The dot for the current page is
 * filled with the indicator colour and the rest are white. Because it reads currentPage and
 * pageCount from the pager state, the row redraws when the page changes.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Both sizes are plain Float values that are converted to dp; horizontalPadding goes on both sides
 * of each dot, so neighbouring dots sit 2 × horizontalPadding apart.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorColor: Color,
    horizontalPadding: Float,
    dotSize: Float
) {
    // A pageCount of zero gives an empty row.
    val count = pagerState.pageCount

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example, with 3 pages on page 1, dots 0 and 2 are white and dot 1 is filled; every
        // dot keeps the indicator-colour border.
        repeat(count) { iteration ->
            val color =
                if (pagerState.currentPage == iteration) indicatorColor else Color.White
            // Circular dot outlined in the indicator color; dotSize sets the dot size
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding.dp)
                    .clip(CircleShape)
                    .background(color)
                    .border(1.dp, indicatorColor, CircleShape)
                    .size(dotSize.dp)
            )
        }

    }
}
