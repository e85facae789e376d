/*
 * Checks that asking for a store page with no package opens the Play Store listing of the app's
 * own package id.
 */
package links

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkOpenerTest {
    @Test
    fun theStorePageWithNoPackageIsThisApps() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        LinkOpener.openStorePage(context, null)
        // The intent is read from the application's shadow, so the opener must start its activity
        // on the context it was given.
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.ixlador.app",
            shadowOf(context).nextStartedActivity.dataString
        )
    }
}
