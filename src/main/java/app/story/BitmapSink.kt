/*
 * Holds a bitmap callback that does nothing with its argument.
 */
package app.story

import android.graphics.Bitmap

object BitmapSink {

    val instance: (Bitmap) -> Unit = {}

}
