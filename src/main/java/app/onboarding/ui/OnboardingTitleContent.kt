/*
 * Shows the bold, centered title of one page, read from the string resource id in that page's data
 * and sized with dpToSp(38).
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as TextColor
import app.util.dpToSp

class OnboardingTitleContent(private val onboardingPages: MutableState<List<OnboardingData>>) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, page: Int) {
        // AnimatedContent composes this for both the leaving and the entering page during a
        // transition. Both indexes must be valid for the current list.
        Text(
            stringResource(onboardingPages.value[page].titleResID),
            style = BaseTextStyle.copy(
                color = TextColor,
                fontSize = dpToSp(38),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}
