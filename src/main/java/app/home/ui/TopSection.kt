/*
 * Lays out a titled home section: a header row followed by caller-supplied content, 16dp apart,
 * with 12dp vertical padding around both. The header holds the title, a duration label from
 * resources, and a trailing arrow button that calls onMoreClick. The column adds no horizontal
 * padding, so content handles its own side spacing, as GenresRow does with its 16dp content
 * padding.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import app.theme.ColorTokens
import dimens.DimenTokens

@Composable
fun TopSection(title: String, onMoreClick: () -> Unit, content: @Composable (() -> Unit)) {
    Column (modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The end padding is 8dp rather than 16dp, so the arrow icon sits close to the edge; the
        // 36dp button is larger than its 16dp icon.
        Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, style = ColorTokens.baseTextStyle.copy(color = ColorTokens.titleColor, fontSize = DimenTokens.scaledSp(24f), fontWeight = FontWeight.Bold, lineHeight = DimenTokens.scaledSp(34f)))
            // weight(1f) gives this label all leftover width, which pushes the arrow button to the
            // row's end whatever the title length.
            Text(text = stringResource(R.string.home_top_duration_text), modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 4.dp).weight(1f), style = ColorTokens.baseTextStyle.copy(color = ColorTokens.secondaryTextColor, fontSize = DimenTokens.scaledSp(16f)))
            IconButton(onClick = onMoreClick, modifier = Modifier.size(36.dp)) {
                // contentDescription is null, so the icon carries no accessibility label of its
                // own.
                Icon(painterResource(R.drawable.arrow_right_icon), contentDescription = null, modifier = Modifier.size(16.dp), tint = ColorTokens.iconTint)
            }
        }
        // Content is placed as the column's second child, so it gets the 16dp spacing below the
        // header.
        content()
    }
}
