/*
 * Draws a skeleton row for a ranked list that has not loaded yet. Its widths resemble
 * showActionCard's: a 60 dp rank column, a 56 dp block in place of the image, and a weighted
 * column with two bars standing in for the title and subtitle. Every shape uses
 * ColorTokens.placeholder. The row has no click handler.
 */
package app.pages.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import dimens.DimenTokens

// Loading placeholder for a ranked row: the rank number followed by grey image and text blocks.
@Composable
fun showRank(rank: Int) {
    // padding is applied before fillMaxWidth, so the 16 dp sits inside the full width. On a 360 dp
    // wide parent, the content gets 328 dp.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(1F),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike the grey blocks, the rank is real text, so the number already shows while the
        // rest is still a placeholder.
        Text(
            text = "#$rank",
            modifier = Modifier.width(60.dp),
            style = ColorTokens.baseTextStyle.copy(
                color = ColorTokens.placeholder,
                fontSize = DimenTokens.textSize(28F),
                fontWeight = FontWeight.Bold
            )
        )
        Box(
            Modifier
                .size(56.dp)
                .background(ColorTokens.placeholder, RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.width(12.dp))

        // weight(1F) gives the bars the remaining width. The bars keep fixed widths of 128 and 100
        // dp, 4 dp apart, so the second one reads as a shorter subtitle line.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Box(
                Modifier
                    .height(20.dp)
                    .width(128.dp)
                    .background(ColorTokens.placeholder, RoundedCornerShape(8.dp))
            )
            Box(
                Modifier
                    .height(20.dp)
                    .width(100.dp)
                    .background(ColorTokens.placeholder, RoundedCornerShape(8.dp))
            )
        }
    }
}
