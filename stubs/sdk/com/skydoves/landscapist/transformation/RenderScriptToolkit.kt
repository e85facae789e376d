// Stand-in for landscapist-transformation's RenderScriptToolkit (not resolvable with Maven), with
// only the Gaussian blur the app calls, computed here on the bitmap's pixels.
package com.skydoves.landscapist.transformation

import android.graphics.Bitmap
import kotlin.math.exp

object RenderScriptToolkit {
    /** A new bitmap: [inputBitmap] blurred with a Gaussian of the given radius (up to 25; 0 copies it). */
    fun blur(inputBitmap: Bitmap, radius: Int): Bitmap {
        val width = inputBitmap.width
        val height = inputBitmap.height
        val pixels = IntArray(width * height)
        inputBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        if (radius > 0) {
            // sigma = radius / 3, so the kernel covers three deviations on each side
            val sigma = radius / 3.0
            val weights = DoubleArray(2 * radius + 1) { exp(-(it - radius) * (it - radius) / (2 * sigma * sigma)) }
            val sum = weights.sum()
            for (i in weights.indices) weights[i] /= sum
            val across = IntArray(pixels.size)
            pass(pixels, across, width, height, weights, radius, 1, width)
            pass(across, pixels, height, width, weights, radius, width, 1)
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }

    /** One direction: [length] pixels [step] apart along each of [lines] lines [lineStep] apart; edges repeat. */
    private fun pass(from: IntArray, to: IntArray, length: Int, lines: Int, weights: DoubleArray, radius: Int, step: Int, lineStep: Int) {
        val channels = DoubleArray(4)
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until length) {
                channels.fill(0.0)
                for (k in -radius..radius) {
                    val color = from[start + (i + k).coerceIn(0, length - 1) * step]
                    val weight = weights[k + radius]
                    for (c in 0..3) channels[c] += weight * (color ushr (c * 8) and 0xFF)
                }
                var blurred = 0
                for (c in 0..3) blurred = blurred or ((channels[c] + 0.5).toInt().coerceIn(0, 255) shl (c * 8))
                to[start + i * step] = blurred
            }
        }
    }
}
