/*
 * Shows the opening card of a recap: a full-width image, a centred title, and the app wordmark
 * tinted in the accent colour at the bottom. The title resource depends on the recap period. Only
 * the weekly title receives a real format argument, a date range from the start of the current
 * week to today. Both the range and the title are remembered once, when the composable first
 * enters the composition.
 */
package app.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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

import app.formatting.dateFormatter
import app.recap.RecapPeriod
import app.recap.ui.weekStart
import app.theme.ColorTokens
import app.theme.AppTypography
import app.util.dpToSp

import com.ixlador.app.R

import java.time.LocalDate
import java.util.Locale

@Composable
fun WeeklyInfo(modifier: Modifier, recapPeriod: RecapPeriod) {

  // The range is "start - today", both formatted with the default locale's formatter. remember has
  // no keys, so this text stays fixed while the composable stays in the composition, even after
  // the day changes.
  val dateRange = remember {
    val today = LocalDate.now()
    val sunday: LocalDate = today.weekStart()
    val formatter = dateFormatter(Locale.getDefault())
    mutableStateOf(
      sunday.format(formatter) + " - " + today.format(formatter)
    )
  }

  // This is also remembered without keys, so the title chosen for the first recapPeriod stays,
  // even if a later recomposition passes a different period.
  val titleInfo = remember {
    mutableStateOf(
      when (recapPeriod) {
        RecapPeriod.WEEKLY -> Pair(R.string.recap_weekly_info_title, dateRange.value)
        RecapPeriod.MONTHLY -> Pair(R.string.recap_monthly_info_title, "")
        RecapPeriod.YEARLY -> Pair(R.string.recap_yearly_info_title, "")
      }
    )
  }

  Box(modifier) {
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = 48.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // FillWidth scales the image to the full column width and lets its height follow the image's
      // aspect ratio.
      Image(
        painter = painterResource(R.drawable.weekly_info_image),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth
      )

      Spacer(modifier = Modifier.height(8.dp))

      // The string resource is formatted with the pair's second value as its single argument. That
      // value is the date range for weekly recaps and an empty string otherwise.
      Text(
        titleInfo.value.first.let { stringResource(it, titleInfo.value.second) },
        modifier = Modifier.padding(24.dp),
        style = AppTypography.heading.copy(
          color = ColorTokens.textPrimary,
          fontSize = 28f.dpToSp,
          fontWeight = FontWeight.SemiBold,
          textAlign = TextAlign.Center,
          lineHeight = 38f.dpToSp
        )
      )
    }

    // The wordmark is drawn inside the Box and aligned to its bottom centre. The 38 dp padding
    // comes before the 18 dp height, so the mark sits 38 dp above the Box's bottom edge.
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
