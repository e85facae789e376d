package app.story

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.story.viewmodel.StoryViewModel
import kotlinx.coroutines.launch

@Composable
fun StoryScreen(
    model: StoryViewModel = viewModel(),
    playerViewModel: PlayerViewModel = viewModel(),
    onShare: (Int) -> Unit,
    onPaywallSeen: () -> Unit,
    onContinue: (Int, Offset) -> Unit,
    onClose: (Int) -> Unit
) {
    val isStoryPaused = model.isStoryPaused
    val coroutineScope = rememberCoroutineScope()
    val firstGraphicsLayer = rememberGraphicsLayer()
    val secondGraphicsLayer = rememberGraphicsLayer()
    val thirdGraphicsLayer = rememberGraphicsLayer()
    val isUserPremium by model.isUserPremium.collectAsStateWithLifecycle()
    val dataAvailable = model.isDataAvailable
    val fromAnalyze by model.isFromAnalyze.collectAsStateWithLifecycle()
    val lifetimeStory by model.isLifetimeStory.collectAsStateWithLifecycle()
    // Read once on first composition, so later model changes do not reach these lists.
    var artists by remember { mutableStateOf(model.getArtists()) }
    var tracks by remember { mutableStateOf(model.getTracks()) }
    var topArtistTrack by remember { mutableStateOf(model.getTopArtistTrack()) }
    var isPlayerOpen by remember {
        mutableStateOf(false)
    }
    val index = remember { mutableStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    // Playback and paywall effects run only for the lifetime story.
    if (lifetimeStory) {
        // Restarts on every page change. Page numbers differ by flow: with analyze data the
        // tracks, top-artist and paywall pages are 3, 4, 5, otherwise 2, 5, 6.
        LaunchedEffect(index.value) {
            if (fromAnalyze) {
                when (index.value) {
                    3 -> {
                        // Guards tracks[0] against an empty list.
                        if (tracks.isNotEmpty()) {
                            playerViewModel.loadAndPlayTrendyTrack(tracks[0])
                        }
                    }

                    4 -> {
                        topArtistTrack?.let {
                            playerViewModel.loadAndPlayTrendyTrack(it)
                            // Set only when a top-artist track exists, so playBack resumes audio
                            // only after that page played.
                            isPlayerOpen = true
                        }
                    }

                    5 -> onPaywallSeen()
                }
            } else {
                when (index.value) {
                    2 -> {
                        if (tracks.isNotEmpty()) {
                            playerViewModel.loadAndPlayTrendyTrack(tracks[0])
                        }
                    }
                    5 -> {
                        topArtistTrack?.let {
                            playerViewModel.loadAndPlayTrendyTrack(it)
                            isPlayerOpen = true
                        }
                    }

                    6 -> onPaywallSeen()
                }
            }
        }

        // Keeps the player's progress paused whenever the story is paused.
        LaunchedEffect(isStoryPaused.value) {
            playerViewModel.setPlayerProgressPaused(isStoryPaused.value)
        }
    }


    Scaffold {
        RacoonLifetimeStoryPage(
            interactionSource = interactionSource,
            hasAnalyzeData = dataAvailable,
            isFromAnalyze = fromAnalyze,
            onFirstScreenComplete = {
                onContinue(if (fromAnalyze) 1 else 0, Offset(0.0f, 0.0f))
            },
            progressIndex = index,
            isUserPremium = isUserPremium,
            onShare = onShare,
            topArtistsList = artists,
            isLifetimeStory = lifetimeStory,
            topArtist = tracks.firstOrNull()?.artists?.firstOrNull(),
            onClose = {
                coroutineScope.launch {
                    // Pause runs in a coroutine, so onClose below fires without waiting for it.
                    playerViewModel.mediaPlayer.pause()
                }
                onClose(index.value)

            },
            tracks = artists.map { it.tracks },
            playBack = {
                coroutineScope.launch {
                    // Resumes only if the top-artist player was opened; otherwise playback stays
                    // paused.
                    if (isPlayerOpen) playerViewModel.resume() else playerViewModel.mediaPlayer.pause()
                }
            },
            isPaused = isStoryPaused.value
        )
    }
}
