/*
 * Builds the song info page body as a fixed sequence of sections: preview seek bar, popularity and
 * length, lyrics, audio features, premium banner, sound analysis, artist, albums and similar
 * tracks. Most data sections read their UIState's data and are drawn only when it is non-null, so
 * they appear as each load completes. Playback actions go to PlayerViewModel. Taps on the premium,
 * artist, album and similar-track entries open other pages through the given Context.
 */
package app.songinfo.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.songinfo.api.data.SoundAnalysis
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.stats.api.AudioFeature
import app.ui.LinkCard
import com.ixlador.app.R
import app.profile.composables.PremiumBanner
import songinfo.showAlbums
import songinfo.SimilarTracks
import java.util.Locale

/**
 * Each state is read through value during composition, so a change to any of them recomposes this
 * content.
 */
@Composable
fun SongInfoScreenContent(
    track: Track,
    isMediaPlaying: Boolean,
    currentProgress: Int,
    isBuffering: Boolean,
    playerViewModel: PlayerViewModel,
    lyricsState: MutableState<UIState<String>>,
    isPremiumState: State<Boolean>,
    context: Context,
    audioFeatureState: MutableState<UIState<AudioFeature>>,
    soundAnalysisState: MutableState<UIState<SoundAnalysis>>,
    artistState: MutableState<UIState<Artist>>,
    albumsState: MutableState<UIState<List<SimplifiedAlbum>>>,
    similarTracksState: MutableState<UIState<List<SimplifiedTrack>>>
) {
    // Preview / Playback
    track.previewUrl?.let {
        // The seek bar appears only when the track has a previewUrl. Releasing the slider resumes
        // the progress updates if the preview is playing.
        PlaybackSeekBar(
            isPlaying = isMediaPlaying,
            progress = currentProgress.toFloat(),
            isBuffering = isBuffering,
            onSliderPositionChange = { playerViewModel.seekTo(it.toInt()) },
            onSliderPositionChangeFinished = { if (it) playerViewModel.startProgressUpdates() },
            onPlayPauseClick = { playerViewModel.playPause() }
        )
    }

    // Popularity and track length
    val popScore = track.popularity.toFloat() / 10f
    // Integer division drops leftover milliseconds: 215999 ms gives 215 s, which is 3 minutes and
    // 35 seconds, formatted below as 03:35.
    val durationInSeconds = track.durationInMillis / 1000
    val minutes = durationInSeconds / 60
    val seconds = durationInSeconds % 60
    val trackLength = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    // Popularity is passed divided by ten as a Float, so 73 becomes 7.3.
    trackStats(popScore, trackLength)

    // Lyrics
    val lyrics = lyricsState.value.data
    // Lyrics are passed even when null. LyricsSection also receives the premium flag and a
    // callback that opens the premium page.
    LyricsSection(lyrics, isPremiumState.value) {
        context.openPremiumPage()
    }

    // Audio features
    audioFeatureState.value.data?.let { feature ->
        audioFeatures(
            listOf(
                Pair(stringResource(id = R.string.track_feature_acousticness), feature.acousticness),
                Pair(stringResource(id = R.string.track_feature_speechiness), feature.speechiness),
                Pair(stringResource(id = R.string.track_feature_instrumentalness), feature.instrumentalness),
                Pair(stringResource(id = R.string.track_feature_danceability), feature.danceability),
                Pair(stringResource(id = R.string.track_feature_liveness), feature.liveness),
                Pair(stringResource(id = R.string.track_feature_energy), feature.energy)
            )
        )
    }

    // Premium banner (if not premium)
    if (!isPremiumState.value) {
        // The banner is hidden for premium users.
        PremiumBanner { context.openPremiumPage() }
    }

    // Sound analysis
    soundAnalysisState.value.data?.let { analysis ->
        soundAnalysis(
            analysis.key,
            analysis.tempo,
            analysis.loudness,
            analysis.mode,
            analysis.timeSignature
        )
    }

    // Artist section
    artistState.value.data?.let { artist ->
        LinkCard(
            artist.name,
            stringResource(id = R.string.artist),
            artist.images?.firstOrNull()?.url ?: ""
        ) {
            // Tapping the card opens the artist page using the artist's id.
            NavigationHandler.openArtist(context, artist.id)
        }
    }

    // Albums
    albumsState.value.data?.let { albums ->
        if (albums.isNotEmpty()) {
            // A null or empty album list leaves out the whole section.
            showAlbums(albums, onClick = { album ->
                NavigationHandler.openAlbum(context, album.id)
            })
        }
    }

    // Similar tracks
    similarTracksState.value.data?.let { similarTracks ->
        if (similarTracks.isNotEmpty()) {
            // The same rule applies to similar tracks; each tap opens another song info page for
            // the chosen track id.
            SimilarTracks(
                stringResource(id = R.string.similar_songs),
                similarTracks
            ) { trackId ->
                NavigationHandler.openSongInfo(context, trackId)
            }
        }
    }
}
