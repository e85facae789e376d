/*
 * Turns a Drawable into a painter picked by the drawable's type and remembered while the drawable
 * and plugin list stay the same, then threads it through each PainterPlugin in list order.
 */
package app.imageloader

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import plugins.ImagePlugin

@Composable
internal fun rememberDrawablePainter(
    drawable: Drawable,
    imagePlugins: List<ImagePlugin>
) = remember(drawable, imagePlugins) {
    when (drawable) {
        is BitmapDrawable ->r0.a_2(m0.e_2(drawable.bitmap))
        is ColorDrawable -> r0.c_2(m0.z_2.b(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}.let {
     // Only the base painter is remembered; this plugin chain reruns on every recomposition.
     var resultPainter: r0.d_2 = it
     val imageBitmap = s1.a_2.a(drawable).let { m0.e_2(it) }
     for (plugin in imagePlugins.filterIsInstance<ImagePlugin.PainterPlugin>()) {
         resultPainter = plugin.compose(imageBitmap, resultPainter)
     }
     resultPainter
 }
