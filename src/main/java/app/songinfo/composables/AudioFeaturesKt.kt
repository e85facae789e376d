/*
 * Lays out a list of labelled values as a two-column grid of bars. audioFeatures shows a title and
 * then passes the list size to featureGrid. featureGrid walks the grid row by row and calls the
 * content lambda with each cell index. That lambda reads the pair at that index and draws a
 * GenreBar with the value converted to Float. List order is grid order: left to right, then top to
 * bottom.
 */
package app.songinfo.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.stats.ui.GenreBar
import app.theme.AppTypography
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R

/**
 * For count 5, rows is 2 + 1 = 3. For count 0 no rows are emitted, so only the Column with its
 * modifier remains.
 */
@Composable
fun featureGrid(
    count: Int,
    modifier: Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable (Int) -> Unit,
) {
    // Two cells per row, rounded up
    val rows = count / 2 + if (count.mod(2) > 0) 1 else 0
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        var i = 0
        while (i < rows) {
            // Row i covers indices i*2 and i*2+1; for example, row 2 holds indices 4 and 5.
            val start = i * 2
            Row(
                horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                var j = 0
                while (j < 2) {
                    val index = start + j
                    // Both Boxes are emitted in every row, each with weight 1f, and content is
                    // skipped only for an index past the end. With an odd count the last cell
                    // stays blank, so the lone bar keeps half the row width instead of stretching.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopCenter) {
                        if (index < count) content(index)
                    }
                    j++
                }
            }
            i++
        }
    }
}

@Composable
fun audioFeatures(features: List<Pair<String, Double>>) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.audio_analysis),
            style = AppTypography.base.copy(
                color = ColorTokens.textPrimary,
                fontSize = dpToSp(18),
                fontWeight = FontWeight.SemiBold
            )
        )

        // With an empty list the card still shows its background and padding, but holds no bars.
        featureGrid(
            count = features.size,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = ColorTokens.cardBackground,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalSpacing = 16.dp,
            verticalSpacing = 24.dp,
            content = { index ->
                val feature = features[index]
                GenreBar(feature.first, feature.second.toFloat())
            }
        )
    }
}
