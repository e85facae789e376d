package app.story

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.unit.dp
import com.adapty.models.AdaptyPaywallProduct

import app.paywall.DismissOrStepAction as PageProgressAction

import app.lambdas.DrawWithContentInvalidateLambda
import app.lambdas.DrawWithContentLambda
import app.lambdas.DrawWithContentSimpleLambda

import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

import kotlinx.coroutines.CoroutineScope

import weldavo.WeldaVoScreen

import app.theme.ColorTokens

/**
 * The story's Scaffold content: the page, the share button, the progress bars, the edge tap areas
 * and the close button on the last page.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoryScreenContent(
    paddingValues: PaddingValues,
    interactionSource: MutableInteractionSource,
    closePaywall: (Boolean) -> Unit,
    fromAnalyze: MutableState<Boolean>,
    dataAvailable: MutableState<Boolean>,
    purchase: (Boolean, AdaptyPaywallProduct) -> Unit,
    pageIndex: MutableState<Int>,
    firstGraphicsLayer: GraphicsLayer,
    viewModel: StoryViewModel,
    lifetimeStory: MutableState<Boolean>,
    topArtists: MutableState<List<Artist>>,
    secondGraphicsLayer: GraphicsLayer,
    topTracks: MutableState<List<Track>>,
    thirdGraphicsLayer: GraphicsLayer,
    isPaywallOpen: MutableState<Boolean>,
    scope: CoroutineScope,
    onShare: (Bitmap) -> Unit,
    isStoryPaused: State<Boolean>
) {
    // Presses on a page pause the story, unless the flag is set.
    val onTouch = remember(viewModel, fromAnalyze) { StoryRowCallbacks(0, viewModel, fromAnalyze) }
    val padding = 16.dp
    Box(modifier = Modifier.padding(paddingValues)) {
        val loaded = dataAvailable.value
        if (loaded) {
            Column(modifier = Modifier.fillMaxSize()) {
                val pageNumber = pageIndex.value
                // Only page values 0, 1 and 2 draw a page. Any other value draws no page, but the
                // button, slider and edge areas below still appear.
                if (pageNumber == 0) {
                    // The page is given weight 1 and full width, so it takes the column height left
                    // over by the button.
                    val pageModifier = Modifier.fillMaxWidth().weight(1f, true)
                        .drawWithContent(DrawWithContentSimpleLambda(firstGraphicsLayer, 1))
                    val cornerRadius = 8.dp
                    val artistModifier = pageModifier
                        .background(ColorTokens.primaryBackground, RoundedCornerShape(cornerRadius))
                        .clip(RoundedCornerShape(cornerRadius))
                        .pointerInteropFilter { onTouch(it) as Boolean }
                    ArtistStory(artistModifier, topArtists.value.first(), lifetimeStory.value)
                } else if (pageNumber == 1) {
                    val pageModifier = Modifier.fillMaxWidth().weight(1f, true)
                        .drawWithContent(DrawWithContentLambda(secondGraphicsLayer, 1))
                    val cornerRadius = 8.dp
                    showTrackStory(
                        pageModifier
                            .background(ColorTokens.secondaryBackground, RoundedCornerShape(cornerRadius))
                            .clip(RoundedCornerShape(cornerRadius))
                            .pointerInteropFilter { onTouch(it) as Boolean },
                        lifetimeStory.value,
                        topTracks.value.first()
                    )
                } else if (pageNumber == 2) {
                    val pageModifier = Modifier.fillMaxWidth().weight(1f, true)
                        .drawWithContent(DrawWithContentInvalidateLambda(thirdGraphicsLayer, 1))
                    val cornerRadius = 8.dp
                    showTopArtists(
                        pageModifier
                            .background(ColorTokens.tertiaryBackground, RoundedCornerShape(cornerRadius))
                            .clip(RoundedCornerShape(cornerRadius))
                            .pointerInteropFilter { onTouch(it) as Boolean },
                        topArtists.value
                    )
                }
                if (isPaywallOpen.value) {
                    // The flag is read when a product is bought, not at composition.
                    WeldaVoScreen(
                        showCloseButton = false,
                        onClose = EmptyAction.instance,
                        onContinue = { product -> purchase(fromAnalyze.value, product) }
                    )
                }
                // The alpha is 0 in a story opened from the analysis, 1 otherwise. enabled on the next
                // lines is false in the same case, so the button is both faded and inert then.
                val buttonModifier = Modifier.padding(padding).align(Alignment.CenterHorizontally)
                    .alpha(if (fromAnalyze.value) 0.0f else 1.0f)
                val enabled = !fromAnalyze.value
                // The click handler receives all three page layers, so it can capture whichever
                // page is current.
                val onClick = BitmapLoadLauncher(scope, pageIndex, firstGraphicsLayer, onShare, secondGraphicsLayer, thirdGraphicsLayer)
                Button(
                    onClick = onClick,
                    modifier = buttonModifier,
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(contentColor = Color.Black),
                    content = ShareButtonContent.instance
                )
            }
            val currentPage = pageIndex.value
            val sheetVisible = isStoryPaused.value
            // Callbacks below are stored in the composition and created only once
            val onProgress = remember { PageProgressAction(pageIndex, 1) }
            // 3 matches the three page values 0, 1 and 2 drawn above.
            StoryProgressContainer(3, currentPage, sheetVisible, onProgress)
            // Clickable areas, each a quarter of the width, at both edges
            // The left area exists only outside a story opened from the analysis, so a tap there
            // cannot go back a page in one.
            if (!fromAnalyze.value) {
                val leftArea = Modifier.fillMaxWidth(0.25f).fillMaxHeight()
                val onLeftTap = remember { { if (pageIndex.value > 0) pageIndex.value = pageIndex.value - 1 } }
                Box(leftArea.clickable(interactionSource, null, onClick = onLeftTap).align(Alignment.CenterStart))
            }
            // Unlike the left area, this one is added whatever the value of fromAnalyze.
            val rightArea = Modifier.fillMaxWidth(0.25f).fillMaxHeight()
            val onRightTap = remember { StateIncrementAction(pageIndex, 0) }
            // Both edge areas share interactionSource and pass null as the indication.
            Box(rightArea.clickable(interactionSource, null, onClick = onRightTap).align(Alignment.CenterEnd))
            // The close button shows only on page value 2, the last of the three pages.
            AnimatedVisibility(
                pageIndex.value == 2,
                Modifier.padding(horizontal = padding, vertical = 32.dp).align(Alignment.TopEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                AnimatedVisibilityContent(closePaywall, fromAnalyze)
            }
        } else {
            val noDataModifier = Modifier.fillMaxSize().background(ColorTokens.primaryBackground)
            // StoryNoData's close hands the flag's value to closePaywall.
            val onNoDataClose = remember(closePaywall, fromAnalyze) { { closePaywall(fromAnalyze.value) } }
            StoryNoData(noDataModifier, onNoDataClose)
        }
    }
}
