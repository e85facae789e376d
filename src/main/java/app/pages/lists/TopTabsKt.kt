/*
 * Draws the four-way segmented tab bar for the top lists. TopTabs holds no selection state: it
 * marks the item equal to selectedTab and reports clicks through onTabSelected, so the caller must
 * store the choice and pass it back in. Each TopTabItem animates its background and text colors
 * whenever its selected flag changes.
 */
package app.pages.lists

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R

@Composable
fun TopTabs(
    selectedTab: TopTab,
    onTabSelected: (TopTab) -> Unit
) {
    // The 8dp rounded background sits behind all items, and each item is clipped to the same
    // radius, so the selected item's corners line up with the bar's.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(32.dp)
            .fillMaxWidth()
            .background(ColorTokens.Background, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items appear in the order SONG, ARTIST, ALBUM, GENRE. Each compares selectedTab against
        // a different constant, so exactly one item is selected.
        TopTabItem(
            label = stringResource(R.string.top_song_tab_title),
            selected = selectedTab == TopTab.SONG,
            onClick = { onTabSelected(TopTab.SONG) }
        )

        TopTabItem(
            label = stringResource(R.string.top_artist_tab_title),
            selected = selectedTab == TopTab.ARTIST,
            onClick = { onTabSelected(TopTab.ARTIST) }
        )

        TopTabItem(
            label = stringResource(R.string.top_album_tab_title),
            selected = selectedTab == TopTab.ALBUM,
            onClick = { onTabSelected(TopTab.ALBUM) }
        )

        TopTabItem(
            label = stringResource(R.string.top_genre_tab_title),
            selected = selectedTab == TopTab.GENRE,
            onClick = { onTabSelected(TopTab.GENRE) }
        )
    }
}

/**
 * Declared on RowScope because it needs weight, so it can only be placed inside a Row.
 */
@Composable
fun RowScope.TopTabItem(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Both colors tween over 350ms. On a tab change, the old item fades to white while the new one
    // fades to the selected color at the same pace.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected)
            ColorTokens.Selected
        else
            Color.White,
        animationSpec = tween(350),
        label = "tab_bg_color"
    )
    val textColor by animateColorAsState(
        targetValue = if (selected) Color.Black else Color.DarkGray,
        animationSpec = tween(350),
        label = "tab_text_color"
    )

    // weight(1f) splits the bar evenly, so each of the four items gets a quarter of the width left
    // after the bar's padding.
    Row(
        modifier = Modifier
            .height(36.dp)
            .weight(1f)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text fills the item's width and is centered, so labels stay centered whatever their
        // length.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = BaseTextStyle.copy(
                color = textColor,
                fontSize = dpToSp(14),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        )
    }
}
