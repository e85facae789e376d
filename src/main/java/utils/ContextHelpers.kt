package utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

fun showToast(context: Context, resId: Int) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()

@JvmName("showToastIn")
fun Context.showToast(resId: Int) = showToast(this, resId)

/** Writes the bitmap as a PNG into the cache and returns its content Uri for sharing. */
fun saveBitmapToCache(context: Context, bitmap: Bitmap): Uri? {
    val file = File(context.cacheDir, "shared_image.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return FileProvider.getUriForFile(context, "com.ixlador.app.fileprovider", file)
}
