/*
 * Draws the opening page of a recap story: an illustration, a title, a fixed line of personalised
 * text and the app wordmark at the bottom. The image depends only on whether the period is weekly,
 * while the title depends on both the period and the isFirstTime flag, giving six possible titles.
 * Both choices become resource ids once, are kept in remembered state, and are resolved when
 * drawn. The layout follows the report page, with larger gaps and the wordmark tinted in the
 * accent colour.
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
fun RecapWelcome(
    modifier: Modifier,
    isFirstTime: Boolean,
    recapPeriod: RecapPeriod
) {
    // Only WEEKLY has its own picture; the else branch gives MONTHLY and YEARLY the shared image,
    // and any period value added later would land there too without a compile error.
    val image = remember {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> R.drawable.weekly_welcome_image
                else -> R.drawable.monthly_yearly_welcome_image
            }
        )
    }
    // Picks one of six titles; for example, MONTHLY with isFirstTime true gives
    // recap_monthly_welcome_first_time_title. Like the image, it is fixed on first composition
    // because remember takes no keys, so later changes to either argument do not change it.
    val title = remember {
        mutableIntStateOf(
            when (recapPeriod) {
                RecapPeriod.WEEKLY -> if (isFirstTime) R.string.recap_weekly_welcome_first_time_title
                          else R.string.recap_weekly_welcome_title
                RecapPeriod.MONTHLY -> if (isFirstTime) R.string.recap_monthly_welcome_first_time_title
                           else R.string.recap_monthly_welcome_title
                RecapPeriod.YEARLY -> if (isFirstTime) R.string.recap_yearly_welcome_first_time_title
                          else R.string.recap_yearly_welcome_title
            }
        )
    }

    // The Box lets the wordmark align to BottomCenter over the column, regardless of how tall the
    // column grows.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Centres every child horizontally and keeps 48dp free at the bottom of the column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(image.value),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // This 64dp gap and the 42dp gap below space image, title and text further apart than
            // the 8dp gap on the report page.
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                text = stringResource(title.value),
                style = AppTypography.base.copy(
                    color = ColorTokens.welcomeTitle,
                    fontSize = DimenTokens.textSize(28f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = DimenTokens.textSize(38f)
                )
            )
            // The personalised line is the same for every period and flag, and it shares the
            // accent colour with the wordmark tint below.
            Spacer(modifier = Modifier.height(42.dp))
            Text(
                text = stringResource(R.string.recap_personalized_text),
                style = AppTypography.base.copy(
                    color = ColorTokens.accent,
                    fontSize = DimenTokens.textSize(15f),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = DimenTokens.textSize(20f)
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
            colorFilter = ColorFilter.tint(ColorTokens.accent)
        )
    }
}
