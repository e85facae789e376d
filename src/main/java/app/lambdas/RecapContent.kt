/*
 * Builds the weekly recap body as a composable lambda that a scaffold calls with its padding, and
 * composes nothing at all while the recap state is null. Once data exists, the ordinal of the page
 * at pagerState's index picks which story page fills the column. Pages 3 to 9 also record
 * themselves into their own GraphicsLayer, and StoryShareLambda receives every one of those
 * layers. The same pagerState is handed to the tap handler, the progress indicator and the share
 * action. The paywall and the recap dialog are composed after the story Box, so they draw over it
 * when their flags are set.
 */
package app.lambdas

import app.paywall.ForwardingAction
import app.paywall.ViewModelAction
import app.profile.composables.ActionLambda as RecapDialogAction
import app.profile.composables.NavigationActionLambda as PageIndicatorClick
import app.relocation.ActionLambda
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.R
import com.ixlador.app.pages.recap.weekly.view.PaywallCloseHandler
import com.ixlador.app.pages.recap.weekly.view.PaywallContinueHandler
import com.ixlador.app.pages.recap.weekly.view.RestoreClickHandler
import com.ixlador.app.pages.recap.weekly.view.ShareCallback
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel
import app.story.StoryProgressContainer
import app.story.StoryNoData
import app.recap.ui.RecapDialog
import kotlinx.coroutines.CoroutineScope
import app.recap.ui.RecapPaywallDialogWrapper
import app.recap.RecapData
import app.recap.ui.RecapMyLineup
import app.recap.ui.RecapOutro
import app.recap.ui.RecapReceipt
import app.recap.ui.RecapSummary
import app.recap.ui.RecapTopAlbums
import app.recap.ui.TopArtistsSection
import app.recap.ui.RecapTopGenres
import app.recap.ui.RecapTopTracks
import app.theme.ColorTokens.accent as ShareButtonBackground
import app.theme.ColorTokens.primaryBackground as StoryBackgroundPrimary
import app.theme.ColorTokens.quaternaryBackground as StoryBackgroundQuaternary
import app.theme.ColorTokens.secondaryBackground as StoryBackgroundSecondary
import app.theme.ColorTokens.tertiaryBackground as StoryBackgroundTertiary
import app.ui.compose.takeFirst

/**
 * Scaffold content of the weekly recap: the current story page, the share button,
 * the page indicator, the close button and the paywall / dialog overlays.
 */
fun RecapContent(
    uiState: State<RecapData?>,
    monthlyProduct: AdaptyPaywallProduct?,
    yearlyProduct: AdaptyPaywallProduct?,
    navigator: RestoreClickHandler,
    viewModel: RecapViewModel,
    pagerState: MutableIntState,
    onFinish: PaywallCloseHandler,
    topArtistsLayer: GraphicsLayer,
    topAlbumsLayer: GraphicsLayer,
    topTracksLayer: GraphicsLayer,
    topGenresLayer: GraphicsLayer,
    receiptLayer: GraphicsLayer,
    userNameState: State<String>,
    lineupLayer: GraphicsLayer,
    summaryLayer: GraphicsLayer,
    context: Context,
    timeIntervalState: State<String>,
    coroutineScope: CoroutineScope,
    shareCallback: ShareCallback,
    isStoryPaused: State<Boolean>,
    showPaywallState: State<Boolean>,
    paywallActions: PaywallContinueHandler,
    showDialogState: State<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val recapData = uiState.value
    if (recapData != null) {
        // The padding from the scaffold is applied before pointerInput, so taps are only detected
        // inside the padded area. Because the key is Unit, Compose keeps the first StoryTapHandler
        // running across recompositions instead of restarting it when recapData changes.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .pointerInput(Unit, StoryTapHandler(viewModel, recapData, pagerState)),
        ) {
            // When isDataAvailable is false, only StoryNoData is shown. There is then no progress
            // bar, no share button and no separate close button; its own action forwards to
            // onFinish.
            if (recapData.isDataAvailable) {
                // The page takes all height left after the share button, because every page
                // modifier uses weight(1f, true) and the button below has a fixed 40dp height plus
                // 16dp padding.
                Column(modifier = Modifier.fillMaxSize()) {
                    // pagerState.intValue must stay a valid index into this list. It is read twice
                    // below, once to pick the page and once for the share button's visibility.
                    val pages = recapData.pages
                    val songs = recapData.songs
                    // period and recapData.period are the same value. Some branches use the local
                    // and others read the field directly.
                    val period = recapData.period
                    // Dispatch is on the ordinal of the page entry, not on the pager index, so the
                    // order of the pages list decides which index shows which screen. For example,
                    // if pages[2] has ordinal 5, index 2 shows the tracks page.
                    when (pages[pagerState.intValue].ordinal) {
                        0 -> {
                            // isFirstTime is read again from uiState rather than from recapData,
                            // and it falls back to false if that read returns null.
                            RecapWelcome(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .background(StoryBackgroundPrimary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                uiState.value?.isFirstTime ?: false,
                                period,
                            )
                        }

                        1 -> {
                            // The report page has a plain dark gray background and no layer, so it
                            // has nothing recorded for sharing.
                            RecapReport(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .background(Color.DarkGray, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                period,
                            )
                        }

                        2 -> {
                            // This page records no layer either, which matches ordinal 2 being one
                            // of the ordinals for which the share button is invisible.
                            WeeklyInfo(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .background(Color(0xFFCFF469), RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                period,
                            )
                        }

                        3 -> {
                            // The artists page gets both the artist list and the per-artist
                            // occurrence counts, along with the period.
                            TopArtistsSection(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    // Records the page into its layer so it can be shared as an image.
                                    .drawWithContent {
                                        // drawWithContent comes before background and clip in the
                                        // chain, so drawContent here draws the rounded background,
                                        // the clip and the page. The recorded image therefore has
                                        // the same rounded card look.
                                        topArtistsLayer.record { this@drawWithContent.drawContent() }
                                        // drawContent is only called inside record, so nothing
                                        // reaches the screen until the layer is drawn here.
                                        // Without this line the page would be recorded but stay
                                        // blank on screen.
                                        drawLayer(topArtistsLayer)
                                    }
                                    .background(StoryBackgroundSecondary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.artists,
                                recapData.artistOccurrences,
                                recapData.period,
                            )
                        }

                        4 -> {
                            // The album list is paired with albumOccurrences in the same way as
                            // artists are paired with artistOccurrences.
                            RecapTopAlbums(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The albums page uses the same record-then-draw step.
                                        // Each shareable page owns one layer, and StoryShareLambda
                                        // receives all of them.
                                        topAlbumsLayer.record { this@drawWithContent.drawContent() }
                                        // As on the artists page, this drawLayer call is what
                                        // makes the albums page visible on screen.
                                        drawLayer(topAlbumsLayer)
                                    }
                                    .background(StoryBackgroundTertiary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.albums,
                                recapData.albumOccurrences,
                                recapData.period,
                            )
                        }

                        5 -> {
                            // The tracks page uses the full song list with songOccurrences, unlike
                            // the receipt and summary pages, which pass songs through takeFirst.
                            RecapTopTracks(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The tracks page records into topTracksLayer.
                                        topTracksLayer.record { this@drawWithContent.drawContent() }
                                        // If this draw is removed, the tracks page is still
                                        // recorded for sharing but appears empty on screen.
                                        drawLayer(topTracksLayer)
                                    }
                                    .background(StoryBackgroundPrimary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.songs,
                                recapData.songOccurrences,
                                recapData.period,
                            )
                        }

                        6 -> {
                            // The genres page receives only the genre list and the period, with no
                            // occurrence counts.
                            RecapTopGenres(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The genres page records into topGenresLayer.
                                        topGenresLayer.record { this@drawWithContent.drawContent() }
                                        // Here the layer is drawn right after it is recorded, so
                                        // the frame on screen and the shared frame come from the
                                        // same recording.
                                        drawLayer(topGenresLayer)
                                    }
                                    .background(StoryBackgroundSecondary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.genres,
                                period,
                            )
                        }

                        7 -> {
                            // The lineup combines three lists (artists, songs and albums) on one
                            // page.
                            RecapMyLineup(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The lineup page records into lineupLayer, and its
                                        // gradient background becomes part of the recorded frame.
                                        lineupLayer.record { this@drawWithContent.drawContent() }
                                        // The gradient's three colors are spread evenly from top
                                        // to bottom by verticalGradient.
                                        drawLayer(lineupLayer)
                                    }
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                Color(0xFFAA68E5),
                                                Color(0xFFFDA7CA),
                                                Color(0xFFFDC15E),
                                            ),
                                        ),
                                        RoundedCornerShape(8.dp),
                                    )
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.artists,
                                recapData.songs,
                                recapData.albums,
                                recapData.period,
                            )
                        }

                        8 -> {
                            // The receipt gets the current user name and the song list passed
                            // through takeFirst with a limit of 10.
                            RecapReceipt(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The receipt page records into receiptLayer.
                                        receiptLayer.record { this@drawWithContent.drawContent() }
                                        // The user name text is drawn inside the recorded content,
                                        // so it is part of the shared image.
                                        drawLayer(receiptLayer)
                                    }
                                    .background(StoryBackgroundTertiary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                recapData.period,
                                userNameState.value,
                                songs.takeFirst(10),
                            )
                        }

                        9 -> {
                            // The summary gets the user name, songs and artists, each passed
                            // through takeFirst with a limit of 5, plus the full genre list and
                            // the period.
                            RecapSummary(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .drawWithContent {
                                        // The summary page records into summaryLayer.
                                        summaryLayer.record { this@drawWithContent.drawContent() }
                                        // summaryLayer is the last of the seven layers passed to
                                        // StoryShareLambda, which takes one layer per shareable
                                        // page.
                                        drawLayer(summaryLayer)
                                    }
                                    .background(StoryBackgroundQuaternary, RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                userNameState.value,
                                songs.takeFirst(5),
                                recapData.artists.takeFirst(5),
                                recapData.genres,
                                recapData.period,
                            )
                        }

                        10 -> {
                            // Each click builds a new ActionLambda from the view model, context
                            // and time interval state with the argument 1, then invokes it at
                            // once.
                            RecapOutro(
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f, true)
                                    .background(Color(0xFFCFF469), RoundedCornerShape(8.dp))
                                    .clip(RoundedCornerShape(8.dp)),
                                period,
                                { ActionLambda(viewModel, context, timeIntervalState, 1)() },
                            )
                        }

                        else -> {}
                    }
                    // The share button stays in place but is hidden on pages that cannot be shared.
                    val currentPage = pages[pagerState.intValue].ordinal
                    // The share action captures recapData, pagerState and every page layer, so it
                    // can work out which layer belongs to the page on screen when clicked. The
                    // alpha below makes the button visible only for ordinals 3 to 9, which are the
                    // pages that record a layer. For ordinals 0, 1, 2 and 10 it is fully
                    // transparent but still takes up space, so the page height stays the same on
                    // every page.
                    Button(
                        onClick = StoryShareLambda(
                            recapData,
                            coroutineScope,
                            viewModel,
                            pagerState,
                            topArtistsLayer,
                            shareCallback,
                            topAlbumsLayer,
                            topTracksLayer,
                            topGenresLayer,
                            lineupLayer,
                            receiptLayer,
                            summaryLayer,
                            timeIntervalState,
                        ),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .height(40.dp)
                            .align(Alignment.CenterHorizontally)
                            .alpha(
                                if (currentPage != 0 && currentPage != 1 && currentPage != 2 && currentPage != 10) 1f else 0f,
                            ),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ShareButtonBackground,
                            contentColor = Color.Black,
                        ),
                        content = ComposableSingletons.shareButtonContent,
                    )
                }
                // It is drawn in the Box after the Column, so it sits on top of the story. It
                // receives the page count, the current index and the pause flag.
                StoryProgressContainer(
                    recapData.pages.size,
                    pagerState.intValue,
                    isStoryPaused.value,
                    PageIndicatorClick(1, recapData, pagerState),
                )
                // remember keyed on onFinish keeps one ForwardingAction until onFinish changes, so
                // the button gets the same click lambda on every recomposition. Being declared
                // last in the Box, it sits above the progress indicator at the top end.
                IconButton(
                    onClick = remember(onFinish) { ForwardingAction(onFinish) },
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 28.dp)
                        .align(Alignment.TopEnd),
                    content = ComposableSingletons.closeIcon,
                )
            } else {
                // This uses the same remembered ForwardingAction pattern as the close button, so
                // leaving from the empty state also ends in onFinish.
                StoryNoData(
                    Modifier.fillMaxSize().background(StoryBackgroundPrimary),
                    remember(onFinish) { ForwardingAction(onFinish) },
                )
            }
        }
        // The paywall needs the flag and both products. If either product is still null, nothing
        // is shown even when showPaywallState is true.
        if (showPaywallState.value && monthlyProduct != null && yearlyProduct != null) {
            // The third value is a whole-number percentage: 100 minus the monthly amount as a
            // share of the yearly amount. For example, with monthly 5 and yearly 40, 5 / 40 × 100
            // = 12.5, which truncates to 12 and gives 88. Dismissing sets the paywall flag to
            // false in the view model, and continuing passes only the monthly product to
            // paywallActions.
            RecapPaywallDialogWrapper(
                stringResource(R.string.recap_paywall_yearly_postfix, monthlyProduct.price.localizedString),
                stringResource(R.string.recap_paywall_yearly_postfix, yearlyProduct.price.localizedString),
                100 - (monthlyProduct.price.amount.toFloat() / yearlyProduct.price.amount.toFloat() * 100).toInt(),
                { viewModel.setPaywallDialogVisible(false) },
                { paywallActions(monthlyProduct) },
                ViewModelAction(viewModel),
            )
        }
        // This check is separate from the paywall check, so the recap dialog and the paywall can
        // both be composed at once; the dialog is declared later.
        if (showDialogState.value) {
            // The first action builds a new RecapDialogAction with the view model and 1 on each
            // call, while navigator is passed through for the dialog's other action.
            RecapDialog({ RecapDialogAction(viewModel, 1)() }, navigator)
        }
    }
}
