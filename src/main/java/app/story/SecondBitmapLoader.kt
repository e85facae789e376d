package app.story

import android.graphics.Bitmap
import m0.I_2

internal class SecondBitmapLoader(
    private val bitmapSource: p0.c_2,
    private val onBitmap: (Bitmap) -> Unit
) {

    suspend fun load() {
        // If k() throws, onBitmap is never called and the failure goes to the caller.
        val result: I_2 = bitmapSource.k()
        onBitmap(m0.f_2.a(result))
    }

}
