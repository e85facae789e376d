/*
 * Renders a paged story as a Compose screen inside a Scaffold. It snapshots the story view model's
 * artists, tracks and flags into remembered state, tracks the current page index, and hands
 * everything to StoryScreenContent. A LaunchedEffect keyed on the page index runs a
 * StoryPreviewEffect for each page, and that effect shares the page, pause, premium and
 * paywall-open state with the content. Sharing, purchase and paywall closing go back out through
 * the callback parameters.
 */
package app.story

import android.graphics.Bitmap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.story.viewmodel.StoryViewModel

@Composable
fun StoryScreen(
    model: StoryViewModel = viewModel(),
    playerViewModel: PlayerViewModel = viewModel(),
    onShare: (Bitmap) -> Unit,
    onPaywallSeen: () -> Unit,
    purchase: (Boolean, AdaptyPaywallProduct) -> Unit,
    closePaywall: (Boolean) -> Unit
) {
    // These two are passed on exactly as read from the model, not wrapped in remember like the
    // values below.
    val isStoryPaused = model.isStoryPaused
    val coroutineScope = rememberCoroutineScope()
    // These three layers are remembered, so each keeps the same instance across recompositions
    // before being handed to the content.
    val firstGraphicsLayer = rememberGraphicsLayer()
    val secondGraphicsLayer = rememberGraphicsLayer()
    val thirdGraphicsLayer = rememberGraphicsLayer()
    // Collection runs only while the lifecycle is at least STARTED, so premium status stays
    // current while the screen is visible.
    val isUserPremium = model.isUserPremium.collectAsStateWithLifecycle()
    val dataAvailable = model.isDataAvailable
    // A story started from onboarding (Analyze) hides share and back-tap and closes into
    // MainActivity; a lifetime story titles its pages as the top artist and the top track.
    val fromAnalyze = remember { mutableStateOf(model.isFromAnalyze.value) }
    val lifetimeStory = remember { mutableStateOf(model.isLifetimeStory.value) }
    // remember reads the model only on first composition, so later changes to the model's artists,
    // tracks or top artist track never reach these states.
    val artists = remember { mutableStateOf(model.artists) }
    val tracks = remember { mutableStateOf(model.tracks) }
    val topArtistTrack = remember { mutableStateOf(model.topArtistTrack) }
    // Starts closed on each new composition, and this one state object is shared by the preview
    // effect and the content.
    val isPaywallOpen = remember {
        mutableStateOf(false)
    }
    // Starts at 0. Writing a different value cancels the effect below and restarts it, but writing
    // the same value does not.
    val pageIndex = remember { mutableStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    // Restarts on every page change: plays the page's preview, and a second after the last page
    // opens the paywall for a free user.
    LaunchedEffect(pageIndex.value) {
        // A new effect object is built for each page and runs inside the effect's coroutine, so
        // leaving the page cancels its pending delay.
        StoryPreviewEffect(
            onPaywallSeen, isStoryPaused, pageIndex, topArtistTrack, playerViewModel, tracks, isUserPremium, isPaywallOpen
        ).run()
    }

    // The Scaffold's padding values are forwarded so the content can lay itself out inside them.
    Scaffold { paddingValues ->
        StoryScreenContent(
            paddingValues, interactionSource, closePaywall, fromAnalyze, dataAvailable, purchase, pageIndex,
            firstGraphicsLayer, model, lifetimeStory, artists, secondGraphicsLayer, tracks, thirdGraphicsLayer,
            isPaywallOpen, coroutineScope, onShare, isStoryPaused
        )
    }
}
