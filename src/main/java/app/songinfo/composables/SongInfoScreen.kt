/*
 * Hosts the song detail screen, reading track, artist, album, audio, recommendation, lyrics and
 * saved-state holders from SongInfoViewModel and playback holders from PlayerViewModel. A
 * LaunchedEffect prepares the player from the loaded track's preview URL. Once track data exists,
 * a header shows its name, first artist and first album image, and every holder goes to
 * SongInfoScreenContent. A loading overlay is drawn while the track loads.
 */
package app.songinfo.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.HeaderScreen
import songinfo.LoadingOverlay
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel

@Composable
fun SongInfoScreen(
    model: SongInfoViewModel = viewModel(),
    playerViewModel: PlayerViewModel = viewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Only the premium flag is collected here. Most other holders are passed on as objects, and
    // only track and isSongSaved are read in this function.
    val isPremium = model.isUserPremium.collectAsState()
    val track = model.track
    val artist = model.artist
    val artistAlbums = model.artistAlbums
    val audioFeature = model.audioFeature
    val audioAnalysis = model.audioAnalysis
    val recommendedTrack = model.recommendedTracks
    val lyrics = model.lyrics
    val isSongSaved = model.isSongSaved
    val isMediaPlaying = playerViewModel.isMediaPlaying
    val currentProgress = playerViewModel.currentProgress
    val isBuffering = playerViewModel.isBuffering

    // Keyed on the loaded track, so the player is prepared again only when a different track
    // arrives. While data or its preview is still null, the effect does nothing.
    LaunchedEffect(track.value.data) {
        track.value.data?.previewUrl?.let { playerViewModel.initializePlayer(it) }
    }

    val data = track.value.data
    // When data is null and isLoading is false, nothing at all is drawn.
    if (data != null) {
        val headerTitle = data.name
        // A track with no artists or no album images falls back to empty text instead of failing.
        val headerSubtitle = data.artists.firstOrNull()?.name.orEmpty()
        val imageUrl = data.album.images.firstOrNull()?.url.orEmpty()

        HeaderScreen(
            title = headerTitle,
            subTitle = headerSubtitle,
            image = imageUrl,
            showFollow = false,
            isFollowing = isSongSaved.value,
            onBack = onBack,
            onFollowToggle = model::toggleSave,
            onOpen = { shareTrack(context, data) }
        ) {
            SongInfoScreenContent(
                data,
                isMediaPlaying,
                currentProgress,
                isBuffering,
                playerViewModel,
                lyrics,
                isPremium,
                context,
                audioFeature,
                audioAnalysis,
                artist,
                artistAlbums,
                recommendedTrack
            )
        }
    }

    // Placed after the header so it draws on top, and both appear together if data exists while
    // isLoading is true.
    if (track.value.isLoading) {
        LoadingOverlay()
    }
}
