/*
 * Renders a horizontally scrollable row of square cards, one per AudioFeatureItem. AudioFeatures
 * turns each item's icon and text resource ids into a Painter and a string and passes them with
 * the percentage to the private FeatureItem, which draws one card. The only state is the row's
 * remembered scroll position.
 */
package app.stats.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.stats.view.viewstate.AudioFeatureItem
import app.util.dpToSp
import app.theme.ColorTokens

/**
 * Draws one fixed 160dp card. The 20dp padding leaves a 120dp content area. The icon takes the
 * Box's default top-start position, and the number and label are pinned to the bottom-start
 * corner, so long labels can grow upward toward the icon.
 */
@Composable
private fun FeatureItem(icon: Painter, text: String, percentage: Int) {
    Box(
        modifier = Modifier
            .size(160.dp)
            .background(
                color = ColorTokens.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(20.dp)
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the label below
        // is what they read.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = ColorTokens.featureIcon
        )

        Column(
            modifier = Modifier.align(Alignment.BottomStart),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The value is shown without clamping or rounding: 73 renders as "73%" and 120 renders
            // as "120%".
            Text(
                text = "$percentage%",
                style = ColorTokens.textStyle.copy(
                    color = ColorTokens.featurePercentage,
                    fontSize = 28.dp.dpToSp(),
                    fontWeight = FontWeight.Bold
                )
            )

            Text(
                text = text,
                style = ColorTokens.textStyle.copy(
                    color = Color.White,
                    fontSize = 16.dp.dpToSp()
                )
            )
        }
    }
}

@Composable
fun AudioFeatures(
    audioFeatureItems: List<AudioFeatureItem>,
) {
    // Because horizontalScroll comes before padding, the 16dp side padding sits inside the
    // scrolling content and moves with the cards instead of staying fixed at the screen edges.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Cards follow list order. An empty list gives an empty row that still takes up its
        // padding.
        repeat(audioFeatureItems.size) { index ->
            val item = audioFeatureItems[index]
            FeatureItem(
                painterResource(item.icon),
                stringResource(item.text),
                item.percentage
            )
        }
    }
}
