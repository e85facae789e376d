/*
 * Chooses and draws the subtitle for the page at a given index. Paywall pages show a price line
 * whose string depends on the product's subscription period unit, and STATS pages show nothing.
 * Every other page shows the string from its subtitleResID. Both texts use one centered style with
 * scaled font size and line height.
 */
package r7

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
import dimens.DimenTokens
import app.theme.ColorTokens

class SubtitleContent(
    private val product: AdaptyPaywallProduct?,
    private val pages: MutableState<List<OnboardingData>>
) {
    /**
     * index comes from AnimatedContent and can be the outgoing index during a transition, so it
     * must still be valid in pages.value.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, index: Int) {
        if (pages.value[index].type == OnboardingScreenType.PAYWALL) {
            Text(
                text = when (product?.subscriptionDetails?.subscriptionPeriod?.unit) {
                    AdaptyPeriodUnit.MONTH -> stringResource(
                        R.string.onboarding_subtitle_four_monthly,
                        product?.price?.localizedString ?: "#"
                    )

                    else -> stringResource(
                        R.string.onboarding_subtitle_four_weekly,
                        product?.price?.localizedString ?: "#"
                    )
                },
                modifier = Modifier.padding(horizontal = 24.dp),
                style = ColorTokens.baseTextStyle.copy(
                    color = ColorTokens.subtitleColor,
                    fontSize = DimenTokens.scaledSp(17),
                    textAlign = TextAlign.Center,
                    lineHeight = DimenTokens.scaledSp(22)
                )
            )
        } else if (pages.value[index].type != OnboardingScreenType.STATS) {
            // Every page that is neither paywall nor STATS needs a valid string resource ID,
            // because stringResource throws on an unknown one.
            Text(
                stringResource(pages.value[index].subtitleResID),
                modifier = Modifier
                    .padding(horizontal = 24.dp),
                style = ColorTokens.baseTextStyle.copy(
                    color = ColorTokens.subtitleColor,
                    fontSize = DimenTokens.scaledSp(17),
                    textAlign = TextAlign.Center,
                    lineHeight = DimenTokens.scaledSp(22)
                )
            )
        }
    }
}
