/*
 * Lays out three tappable recap cards on the home screen, with weekly and yearly sharing the top
 * row and monthly alone spanning the row below. HomeRecapCards only arranges the rows and hands
 * each card its drawables, localized title and callback. RecapCard draws one card by stacking a
 * cropped background, a corner emoji and a bottom title. Each card reports taps through its own
 * lambda, so the caller decides what each recap opens.
 */
package app.home.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BaseTextStyle
import app.util.dpToSp
import com.ixlador.app.R

/**
 * Callbacks are matched to cards by name, not by position: the top row gets onWeeklyRecap and
 * onYearlyRecap, and onMonthlyRecap goes to the lone bottom card.
 */
@Composable
fun HomeRecapCards(
    onWeeklyRecap: () -> Unit,
    onMonthlyRecap: () -> Unit,
    onYearlyRecap: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Both cards use weight(1f), so they split the width equally after the 10dp gap. On a
        // 360dp-wide screen, the 16dp side padding leaves 328dp, which gives each card 159dp.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            RecapCard(
                backgroundRes = R.drawable.home_weekly_recap_bg,
                emojiRes = R.drawable.home_weekly_emoji,
                title = stringResource(R.string.home_weekly_recap),
                onClick = onWeeklyRecap
            )

            RecapCard(
                backgroundRes = R.drawable.home_yearly_recap_bg,
                emojiRes = R.drawable.home_yearly_emoji,
                title = stringResource(R.string.home_yearly_recap),
                onClick = onYearlyRecap
            )
        }
        // With one weighted child and no siblings, the monthly card takes the full 328dp from that
        // example.
        Row(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f)
        ) {
            RecapCard(
                backgroundRes = R.drawable.home_monthy_recap_bg,
                emojiRes = R.drawable.home_monthly_emoji,
                title = stringResource(R.string.home_monthly_recap),
                onClick = onMonthlyRecap
            )
        }
    }
}

/**
 * Declared on RowScope so that weight(1f) is in reach. It can only be called inside a Row, and
 * cards in the same Row share its width evenly.
 */
@Composable
fun RowScope.RecapCard(
    @DrawableRes backgroundRes: Int,
    @DrawableRes emojiRes: Int,
    title: String,
    onClick: () -> Unit
) {
    // Height is fixed at 134dp, while width comes from the row weight. The 8dp rounded clip bounds
    // the images and text drawn inside.
    Box(
        modifier = Modifier
            .height(134.dp)
            .weight(1f)
            .clickable { onClick() }
            .clip(RoundedCornerShape(8.dp))
    ) {
        // Crop scales the background to cover the whole card and cuts off any overflow, so the
        // card is filled at any aspect ratio without letterboxing.
        Image(
            painter = painterResource(id = backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Drawn after the background, so it sits on top. The 10dp padding is applied before the
        // 38dp size, which keeps the emoji inset from the top-right corner.
        Image(
            painter = painterResource(id = emojiRes),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .size(38.dp)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.Crop
        )

        // As the last child, the white bold title is drawn over both images, at the bottom-left
        // with an 8dp inset.
        Text(
            text = title,
            style = BaseTextStyle.copy(
                color = Color.White,
                fontSize = dpToSp(32.dp),
                fontWeight = FontWeight.Bold,
                lineHeight = dpToSp(28.dp)
            ),
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart)
        )
    }

}
