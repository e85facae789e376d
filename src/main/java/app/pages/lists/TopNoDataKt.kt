/*
 * Shows an empty state for the rankings list. Five placeholder rows are laid out first and then
 * covered by a full-size gradient with an icon and a message centered on top. A Box draws its
 * children in order, so the later Row paints over the Column.
 */
package app.pages.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textSecondary as MutedTextColor
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun TopNoData(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        // Rows are spaced 16 dp apart with 24 dp above and below. The Column fills the width but
        // keeps its natural height, so the rows sit at the top of the box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // showRank is called five times, with 1 through 5 in that order.
            for (rank in 1..5) {
                showRank(rank)
            }
        }

        // Fades the placeholder rows out behind the message
        val gradientColors = listOf(
            Color.Black.copy(alpha = 0.25f),
            Color.Black.copy(alpha = 0.5f),
            Color.Black.copy(alpha = 0.9f),
            Color.Black.copy(alpha = 0.95f),
            Color.Black
        )

        // Filling the whole box lets the gradient cover every row. Alpha climbs from 0.25 to fully
        // opaque, so the top-left rows stay faintly visible while the far corner is solid black.
        // Centering on both axes places the icon and text, 12 dp apart, in the middle.
        Row(
            modifier = Modifier.fillMaxSize().background(Brush.linearGradient(gradientColors)),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no content description because the icon is decorative and the text beside
            // it carries the message.
            Icon(
                painter = painterResource(R.drawable.no_data_found_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MutedTextColor
            )
            Text(
                text = stringResource(R.string.top_no_data_text),
                style = BaseTextStyle.copy(color = MutedTextColor, fontSize = dpToSp(18.dp), fontWeight = FontWeight.SemiBold)
            )
        }
    }
}
