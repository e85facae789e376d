/*
 * Checks that a bitmap saved to the cache comes back as a URI under the app's file-provider
 * authority, and that the file it names decodes again.
 */
package utils

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContextHelpersTest {
    @Test
    fun aSavedBitmapIsSharedThroughTheAppsFileProvider() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val uri = saveBitmapToCache(context, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888))!!

        assertEquals("com.ixlador.app.fileprovider", uri.authority)
        // The file is looked up directly in the cache directory by the URI's last segment, so the
        // bitmap must be saved at the top of that directory.
        val read = BitmapFactory.decodeFile(File(context.cacheDir, uri.lastPathSegment!!).path)
        // The width of 3 differs from the height of 2, so an image with swapped dimensions would
        // fail here.
        assertEquals(3, read.width)
    }
}
