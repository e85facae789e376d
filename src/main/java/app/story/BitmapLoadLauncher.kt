/*
 * Captures one of three graphics layers as a bitmap, choosing the layer by the current page index,
 * and passes the result to a shared callback. Each call launches a new coroutine in the given
 * scope, so the capture runs asynchronously and any failure surfaces in that coroutine rather than
 * here.
 */
package app.story

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BitmapLoadLauncher(
    private val scope: CoroutineScope,
    private val pageIndexState: MutableState<Int>,
    private val primaryBitmapSource: GraphicsLayer,
    private val onBitmap: (Bitmap) -> Unit,
    private val secondaryBitmapSource: GraphicsLayer,
    private val tertiaryBitmapSource: GraphicsLayer
) : () -> Unit {

    override fun invoke() {
        // The index is read at call time; any value other than 0, 1 or 2 launches nothing.
        when (pageIndexState.value) {
            0 -> {
                val loader = FirstBitmapLoader(
                    bitmapSource = primaryBitmapSource,
                    onBitmap = onBitmap
                )
                scope.launch { loader.load() }
            }
            1 -> {
                val loader = SecondBitmapLoader(
                    bitmapSource = secondaryBitmapSource,
                    onBitmap = onBitmap
                )
                scope.launch { loader.load() }
            }
            2 -> {
                val loader = ThirdBitmapLoader(
                    bitmapSource = tertiaryBitmapSource,
                    onBitmap = onBitmap
                )
                scope.launch { loader.load() }
            }
        }
    }

}
