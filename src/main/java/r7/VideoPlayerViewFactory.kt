/*
 * Builds the PlayerView that AndroidView hosts and attaches it to the given player, with playback
 * controls hidden and the video stretched to fill the view whatever its aspect ratio.
 */
package r7

import android.content.Context
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class VideoPlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer
) : (Context) -> PlayerView {
    override fun invoke(viewContext: Context): PlayerView {
        // This uses the constructor's context, not the viewContext that AndroidView passes in.
        return PlayerView(context).apply {
            this.player = this@VideoPlayerViewFactory.player
            useController = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
    }
}
