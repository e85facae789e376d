/*
 * Plays a video muted and looping, sized by the caller's modifier. The ExoPlayer is kept across
 * recompositions and released when the composable leaves composition.
 */
package r7

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.DisposableEffect
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

@Composable
fun VideoPlayer(videoUri: Uri, modifier: Modifier) {
    val context = LocalContext.current
    // remember has no key, so a later change of videoUri does not load the new video into this
    // player.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.Builder().setUri(videoUri).build())
            prepare()
            volume = 0f
            play()
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    // The Unit key runs the effect once, and its result releases the player on disposal.
    DisposableEffect(Unit) {
        ExoPlayerDisposable(exoPlayer)
    }

    AndroidView(
        factory = VideoPlayerViewFactory(context, exoPlayer),
        modifier = modifier
    )
}
