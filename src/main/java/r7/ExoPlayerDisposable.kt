/*
 * Releases the wrapped ExoPlayer when Compose disposes of the effect that returned this result.
 */
package r7

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
