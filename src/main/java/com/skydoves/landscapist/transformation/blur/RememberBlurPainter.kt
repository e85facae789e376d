package com.skydoves.landscapist.transformation.blur

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import com.skydoves.landscapist.transformation.RenderScriptToolkit
import com.skydoves.landscapist.transformation.TransformationPainter

@Composable
fun Painter.rememberBlurPainter(
  imageBitmap: ImageBitmap,
  radius: Int,
): Painter {
  // Only ARGB_8888 and ALPHA_8 bitmaps pass through as is. Any other config is copied into an
  // immutable ARGB_8888 bitmap first.
  val originalBitmap = imageBitmap.asAndroidBitmap().let { bitmap ->
    if (bitmap.config == Bitmap.Config.ARGB_8888 || bitmap.config == Bitmap.Config.ALPHA_8) {
      bitmap
    } else {
      // Converting bitmap into ARGB_8888 to apply the blur transformation.
      bitmap.copy(Bitmap.Config.ARGB_8888, false)
    }
  }

  // Cache the blurred bitmap per image and radius
  val blurryBitmap = remember(imageBitmap, radius) {
    iterativeBlur(originalBitmap, radius)
  }

  return remember(this, blurryBitmap) {
    TransformationPainter(blurryBitmap.asImageBitmap(), this)
  }
}

// RenderScriptToolkit supports a maximum radius of 25 for the Gaussian blur
// for values above 25 we iterate to deliver higher blur effects.
private fun iterativeBlur(source: Bitmap, radius: Int): Bitmap {
  // Example: radius 60 gives iterate 2. The first pass runs at 61 % 25 = 11, followed by two
  // passes at 25.
  val iterate = (radius + 1) / 25
  var blurryBitmap = RenderScriptToolkit.blur(source, (radius + 1) % 25)
  repeat(iterate) {
    blurryBitmap = RenderScriptToolkit.blur(blurryBitmap, 25)
  }
  return blurryBitmap
}
