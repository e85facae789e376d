/*
 * Rasterises a Compose graphics layer into a bitmap and saves it as a JPEG in the shared Pictures
 * collection through MediaStore, then shows a toast with the result. The layer must already hold
 * recorded drawing, as ShareScreen records it, before this suspend function reads it.
 */
package app.share.composables

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import java.io.IOException

suspend fun saveImageToGallery(graphicsLayer: GraphicsLayer, context: Context) {
    val bitmap = graphicsLayer.toImageBitmap().asAndroidBitmap()
    val contentValues = ContentValues().apply {
        // The millisecond timestamp gives each save made at a different moment its own display
        // name.
        put(MediaStore.Images.Media.DISPLAY_NAME, "photos.example_${System.currentTimeMillis()}")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/photos.example")
    }
    
    // insert creates the gallery row first and returns its content URI; if it returns null,
    // nothing is written and no toast appears.
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
    uri?.let {
        try {
            context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
            Toast.makeText(context, "Saved to gallery successfully!", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            context.contentResolver.delete(uri, null, null) /* remove the entry if writing failed */
            Toast.makeText(context, "Couldn't save...", Toast.LENGTH_LONG).show()
        }
    }
}
