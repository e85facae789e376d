/*
 * Renders a row of three selectable time-range chips and reports taps through
 * onTimeFilterSelected. The parent holds the selection: a chip is highlighted only when
 * selectedTimeFilter equals its TimeRange, and nothing changes until the parent passes a new
 * value. While disabled is true the chips still take clicks, but their callbacks drop them.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.util.dpToSp
import com.ixlador.app.R
import app.ui.TimeRange

@Composable
fun TimeFilter(
    isPremium: Boolean,
    disabled: Boolean,
    selectedTimeFilter: TimeRange,
    backgroundColor: Color = ColorTokens.dropdownBackground,
    onTimeFilterSelected: (TimeRange) -> Unit
) {
    // The 44dp row spreads the three 36dp chips with SpaceBetween and centers them vertically,
    // which leaves 4dp above and below each chip.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(44.dp)
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeFilterChip(
            stringResource(R.string.time_filter_four_weeks),
            selectedTimeFilter == TimeRange.FOUR_WEEKS,
            onSelect = remember(disabled, onTimeFilterSelected) { {
                if (!disabled) {
                    onTimeFilterSelected(TimeRange.FOUR_WEEKS)
                }
            } }
        )

        TimeFilterChip(
            stringResource(R.string.time_filter_six_months),
            selectedTimeFilter == TimeRange.SIX_MONTHS,
            onSelect = remember(disabled, onTimeFilterSelected) { {
                if (!disabled) {
                    onTimeFilterSelected(TimeRange.SIX_MONTHS)
                }
            } }
        )

        // For premium users this chip gets no icon and shows text only; others see the premium icon.
        TimeFilterChip(
            stringResource(R.string.time_filter_year),
            selectedTimeFilter == TimeRange.LIFETIME,
            if (isPremium) null else painterResource(id = R.drawable.lifetime_icon),
            remember(disabled, onTimeFilterSelected) { {
                if (!disabled) {
                    onTimeFilterSelected(TimeRange.LIFETIME)
                }
            } }
        )
    }
}

/**
 * Draws one chip as an optional icon followed by its label. Both use selectedIconTint when
 * selected and white otherwise.
 */
@Composable
fun TimeFilterChip(
    text: String,
    selected: Boolean,
    icon: Painter? = null,
    onSelect: () -> Unit
) {
    // clip comes before clickable, so the press ripple is cut to the rounded corners. padding
    // comes after clickable, so the 12dp side margins are part of the touch area.
    Row(
        modifier = Modifier
            .height(36.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onSelect)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconTint = if (selected) ColorTokens.selectedIconTint else Color.White
        // A null icon leaves only the text. The icon's content description is null, so
        // accessibility services read only the label.
        if (icon != null) {
            Icon(
                painter = icon,
                tint = iconTint,
                contentDescription = null
            )
        }

        val textColor = if (selected) ColorTokens.selectedIconTint else Color.White

        Text(
            text,
            style = ColorTokens.defaultTextStyle.copy(color = textColor, fontSize = 14.dpToSp, fontWeight = FontWeight.SemiBold)
        )
    }
}
