/*
 * Supplies the play/pause icon as a composable lambda: the pause drawable while playing, the play
 * drawable otherwise.
 */
package app.songinfo.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixlador.app.R

/**
 * Not composable itself; isPlaying is captured when the lambda is built, so callers need a new
 * lambda when playback changes.
 */
@Suppress("FunctionName")
fun PlayPauseIconLambda(isPlaying: Boolean): @Composable () -> Unit = {
    Icon(
        painter =
            painterResource(
                if (isPlaying) R.drawable.pause_icon else R.drawable.play_icon
            ),
        contentDescription = null,
        modifier = Modifier
            .size(28.dp),
        tint = Color.Black
    )
}
