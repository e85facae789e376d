/*
 * Draws the closing report page of a recap story: a full-width illustration and a centred title
 * chosen by the recap period, with the app wordmark laid over the bottom. The period is mapped to
 * drawable and string resource ids once, kept in remembered state, then read when painting the
 * image and resolving the title. The column and the logo share one Box, so the logo is placed over
 * the column rather than stacked after it.
 */
package app.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.DimenTokens
import app.recap.RecapPeriod
import app.theme.ColorTokens
import app.theme.AppTypography
import com.ixlador.app.R

@Composable
fun RecapReport(
    modifier: Modifier,
    recapPeriod: RecapPeriod
) {
    // The id is computed only on first composition, because remember has no key, so a different
    // recapPeriod passed later at the same place keeps the first image; for example, a call made
    // first with WEEKLY keeps weekly_report_image even if MONTHLY is passed next.
    val image = remember {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> R.drawable.weekly_report_image
                RecapPeriod.MONTHLY -> R.drawable.monthly_report_image
                RecapPeriod.YEARLY -> R.drawable.yearly_report_image
            }
        )
    }
    // Maps the period to a title string id the same way; the when has no else branch, so adding a
    // RecapPeriod value stops this compiling until it is mapped here and in the image mapping
    // above.
    val title = remember {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> R.string.recap_weekly_report_title
                RecapPeriod.MONTHLY -> R.string.recap_monthly_report_title
                RecapPeriod.YEARLY -> R.string.recap_yearly_report_title
            }
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The column fills the Box width and keeps 48dp free at its bottom, while the wordmark
        // below is positioned by the Box on its own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth stretches the picture to the full width and keeps its aspect ratio, so the
            // image height follows the drawable's proportions.
            Image(
                painter = painterResource(image.value),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(8.dp))
            // The 24dp padding applies on all sides, so together with the 8dp spacer the title
            // text begins 32dp below the image.
            Text(
                text = stringResource(title.value),
                modifier = Modifier.padding(24.dp),
                style = AppTypography.base.copy(
                    color = ColorTokens.reportTitle,
                    fontSize = DimenTokens.textSize(28f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = DimenTokens.textSize(38f)
                )
            )
        }
        // App logo pinned to the bottom of the page
        Image(
            painter = painterResource(R.drawable.app_text_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(38.dp)
                .height(18.dp)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ColorTokens.logoTint)
        )
    }
}
