/*
 * Chooses the subtitle for one page: a price line on paywall pages, nothing on stats pages, and
 * the page's own subtitle resource on every other page. Both texts share one centered style, sized
 * with dpToSp(17) and with a dpToSp(22) line height.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType
import app.theme.BaseTextStyle
import app.theme.ColorTokens.textPrimary as TextColor
import app.util.dpToSp

class OnboardingSubtitleContent(
    private val paywallProduct: AdaptyPaywallProduct?,
    private val onboardingPages: MutableState<List<OnboardingData>>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, page: Int) {
        // page must be a valid index into the current list, or the lookup throws.
        if (onboardingPages.value[page].type == OnboardingScreenType.PAYWALL) {
            val subscriptionDetails = paywallProduct?.subscriptionDetails
            // Any null in the chain, including a null product, makes isMonthly false, so the
            // weekly string is used. A missing price is formatted as "#".
            val isMonthly =
                subscriptionDetails?.subscriptionPeriod?.unit == AdaptyPeriodUnit.MONTH
            val priceString = stringResource(
                if (isMonthly) R.string.onboarding_subtitle_four_monthly else R.string.onboarding_subtitle_four_weekly,
                paywallProduct?.price?.localizedString ?: "#"
            )
            Text(
                priceString, modifier = Modifier
                    .padding(horizontal = 24.dp),
                style = BaseTextStyle.copy(
                    color = TextColor,
                    fontSize = dpToSp(17),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(22)
                )
            )
        } else if (onboardingPages.value[page].type != OnboardingScreenType.STATS) {
            // Stats pages match neither branch and draw nothing, so the surrounding spacers frame
            // an empty slot.
            Text(
                stringResource(onboardingPages.value[page].subtitleResID), modifier = Modifier
                    .padding(horizontal = 24.dp),
                style = BaseTextStyle.copy(
                    color = TextColor,
                    fontSize = dpToSp(17),
                    textAlign = TextAlign.Center,
                    lineHeight = dpToSp(22)
                )
            )
        }
    }
}
