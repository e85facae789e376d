/*
 * Draws one onboarding screen: full-size page media, a top bar that can be hidden, and a bottom
 * panel holding a title, a subtitle, and either a paywall button or a forward arrow. The media,
 * title and subtitle are each an AnimatedContent keyed on the same pagerState.intValue with the
 * one shared transitionSpec. A change of that index, for example by NextPageAction, therefore
 * animates all three together. Every input is a Compose state object owned by the caller, and
 * changing any of them from outside recomposes the layout. The current index must be valid for
 * pages.value, because it is read directly.
 */
package r7

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import android.content.Context
import app.ui.ThrottledButton
import app.onboarding.ui.OnboardingTitleContent
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType
import com.ixlador.app.pages.onboarding.multipage.view.PaywallCloseAction
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import androidx.compose.foundation.layout.Spacer
import handlers.OnboardingNextClick
import app.theme.ColorTokens

/**
 * pagerState and pages are handed on to child content and click handlers; NextPageAction writes
 * pagerState, so the same state object must be shared by all of them.
 */
class OnboardingPageLayout(
    private val transitionSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform,
    private val pagerState: MutableIntState,
    private val context: Context,
    private val pages: MutableState<List<OnboardingData>>,
    private val showTopBar: MutableState<Boolean>,
    private val onClose: PaywallCloseAction,
    private val showHelpDialog: MutableState<Boolean>,
    private val product: AdaptyPaywallProduct?,
    private val showPaywallButton: MutableState<Boolean>,
    private val onPurchase: PurchaseClickHandler
) {
    /**
     * paddingValues holds the host's insets: the whole value goes to the top bar, and its bottom
     * part is added below whichever action button is shown.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box children stack in order, so the media is drawn first and the top bar and bottom
        // panel are drawn over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
        ) {
            // Each index change animates the old media out and the new media in; the empty label
            // only names the animation for tooling.
            AnimatedContent(
                targetState = pagerState.intValue,
                transitionSpec = transitionSpec,
                label = ""
            ) { index ->
                PageMediaContent(pages, context)(this, index)
            }

            // The top bar fades in over 350 ms when showTopBar becomes true; no exit is given, so
            // hiding uses AnimatedVisibility's default exit.
            AnimatedVisibility(
                visible = showTopBar.value,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = tween(350))
            ) {
                TopBarContent(paddingValues, onClose, showHelpDialog)(this)
            }

            // Bottom panel fades in from a transparent top edge
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                ColorTokens.backgroundColor.copy(alpha = 0f),
                                ColorTokens.backgroundColor,
                                ColorTokens.backgroundColor
                            )
                        )
                    )
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The gradient's three stops sit at the top, middle and bottom, so it is opaque
                // from half the panel's height down; this spacer pushes the title toward that
                // opaque part.
                Spacer(modifier = Modifier.height(200.dp))

                // Title and subtitle use separate AnimatedContent blocks on the same index and
                // spec, so they switch in step with the media.
                AnimatedContent(
                    targetState = pagerState.intValue,
                    transitionSpec = transitionSpec,
                    label = ""
                ) { index ->
                    OnboardingTitleContent(pages)(this, index)
                }

                Spacer(modifier = Modifier.height(8.dp))

                AnimatedContent(
                    targetState = pagerState.intValue,
                    transitionSpec = transitionSpec,
                    label = ""
                ) { index ->
                    SubtitleContent(product, pages)(this, index)
                }

                Spacer(modifier = Modifier.height(20.dp))

                // This indexes pages.value directly, so an out-of-range index throws here. PAYWALL
                // pages get the animated purchase button and every other type gets the forward
                // arrow.
                if (pages.value[pagerState.intValue].type == OnboardingScreenType.PAYWALL) {
                    // Switches between the button and an equal-height spacer when
                    // showPaywallButton flips; the fixed 58 dp height keeps the panel from
                    // changing size.
                    AnimatedContent(
                        targetState = showPaywallButton.value,
                        modifier = Modifier
                            .padding(horizontal = 90.dp, vertical = 16.dp)
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .fillMaxWidth()
                            .height(58.dp),
                        label = ""
                    ) { show ->
                        PaywallButtonContent(product, pagerState, pages, onPurchase)(this, show)
                    }
                } else {
                    // Rebuilt only when pages or onClose change. pagerState goes in as the
                    // shared state object, not as a copy of the current index.
                    val nextClick = remember(pages, onClose) {
                        // pagerState is not a remember key, so this holds only while the caller
                        // keeps passing the same state object; a new one would leave the handler
                        // writing to the old.
                        OnboardingNextClick(onClose, pagerState, pages, 1)
                    }
                    // The arrow is a 58 dp square at the panel's end edge, matching the paywall
                    // button's height, and sits above the bottom inset.
                    ThrottledButton(
                        modifier = Modifier
                            .padding(16.dp)
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .size(58.dp)
                            .align(Alignment.End),
                        intervalMillis = 500L,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = null
                            )
                        },
                        onClick = nextClick
                    )
                }
            }
        }
    }
}
