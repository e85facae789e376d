/*
 * Draws one onboarding screen whose page is picked by a shared integer state. It stacks a gradient
 * background image, the page media, a top bar that fades in, and a bottom column holding title,
 * subtitle and a next button. Three AnimatedContent blocks read the same pageState and the same
 * transform, so media, title and subtitle animate together when the index changes. The next button
 * is the only code here that writes pageState. It advances the index up to the last index of
 * onboardingPages and then calls onContinue, which the top bar's close button also calls.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import app.onboarding.OnboardingComposables
import app.ui.ThrottledButton
import r7.PageMediaContent
import app.theme.ColorTokens.backgroundColor as BackgroundColor

/**
 * All states are passed in by the caller and read on each composition. Only pageState is written
 * here. paywallProduct may be null, and the subtitle then shows placeholder pricing.
 */
class OnboardingScreenContent(
    private val transitionSpec: OnboardingContentTransform,
    private val pageState: MutableIntState,
    private val onboardingPages: MutableState<List<OnboardingData>>,
    private val visible: MutableState<Boolean>,
    private val onContinue: () -> Unit,
    private val paywallProduct: AdaptyPaywallProduct?
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box children are drawn in order, so the bottom column lies over the top bar, the media
        // and the background image.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.onboarding_background_gradient),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            AnimatedContent(
                targetState = pageState.value,
                transitionSpec = transitionSpec,
                label = ""
            ) { page -> PageMediaContent(onboardingPages).invoke(this, page) }

            // Only an enter fade of 350 ms is given, so hiding uses AnimatedVisibility's default
            // exit.
            AnimatedVisibility(
                visible = visible.value,
                enter = fadeIn(animationSpec = tween(350)),
                modifier = Modifier.fillMaxWidth()
            ) {
                OnboardingTopBar(
                    innerPadding = paddingValues,
                    onClose = onContinue
                ).invoke(this)
            }

            // The three gradient stops are spread evenly, so the fill goes from transparent at the
            // top to solid halfway down and stays solid below. The media behind therefore shows
            // through the upper part of the column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(BackgroundColor.copy(alpha = 0f), BackgroundColor, BackgroundColor)))
                    .align(Alignment.BottomCenter)
            ) {
                // This spacer keeps the text below the transparent part of the gradient.
                Spacer(Modifier.height(200.dp))
                AnimatedContent(
                    targetState = pageState.value,
                    transitionSpec = transitionSpec,
                    label = ""
                ) { page -> OnboardingTitleContent(onboardingPages).invoke(this, page) }
                Spacer(modifier = Modifier.height(8.dp))
                AnimatedContent(
                    targetState = pageState.value,
                    transitionSpec = transitionSpec,
                    label = ""
                ) { page ->
                    OnboardingSubtitleContent(
                        paywallProduct = paywallProduct,
                        onboardingPages = onboardingPages
                    ).invoke(this, page)
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Moves to the next page, or hands over to onContinue on the last one
                val onButtonClick: () -> Unit = remember(onboardingPages, onContinue) {
                    {
                        // The remember keys are the state holders, not their values, so the list
                        // and index are read at click time. With 4 pages, lastIndex is 3: clicks
                        // on pages 0 to 2 step forward, and a click on page 3 calls onContinue. An
                        // empty list has lastIndex -1, so the first click goes straight to
                        // onContinue.
                        if (pageState.intValue < onboardingPages.value.lastIndex) {
                            pageState.intValue += 1
                        } else {
                            onContinue()
                        }
                    }
                }
                // The 16dp padding is stacked with the caller's bottom padding so the 58dp button
                // stays above the bottom inset. align(End) puts it at the right even though the
                // column centers its children.
                ThrottledButton(
                    Modifier
                        .padding(16.dp)
                        .padding(bottom = paddingValues.calculateBottomPadding())
                        .size(58.dp)
                        .align(Alignment.End),
                    true,
                    500L,
                    OnboardingComposables.nextButtonContent,
                    onButtonClick
                )
            }
        }
    }
}
