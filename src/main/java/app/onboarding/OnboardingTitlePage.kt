/*
 * Builds the content of an animated title slot: for a page index it looks up that entry's title
 * string and draws it bold and centred in the primary text colour.
 */
package app.onboarding

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as TitleTextColor
import app.util.dpToSp

/**
 * The index must be within pagesState.value, or the lookup throws.
 */
fun OnboardingTitlePage(
    pagesState: MutableState<List<OnboardingData>>,
): @Composable AnimatedContentScope.(page: Int) -> Unit = { page ->
    Text(
        text = stringResource(id = pagesState.value[page].titleResID),
        style = BaseTextStyle.copy(
            color = TitleTextColor,
            fontSize = dpToSp(38),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        ),
    )
}
