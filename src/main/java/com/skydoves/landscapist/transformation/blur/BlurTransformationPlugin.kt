/*
 * Landscapist painter plugin that blurs a loaded image. compose passes the bitmap and the painter
 * to rememberBlurPainter with radius, which defaults to 10, and returns the blurred painter.
 */
package com.skydoves.landscapist.transformation.blur

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.plugins.ImagePlugin

@Stable
data class BlurTransformationPlugin(
  val radius: Int = 10,
) : ImagePlugin.PainterPlugin {

  @Composable
  override fun compose(
    imageBitmap: ImageBitmap,
    painter: Painter,
  ) =
    painter.rememberBlurPainter(
      imageBitmap = imageBitmap,
      radius = radius,
    )
}
