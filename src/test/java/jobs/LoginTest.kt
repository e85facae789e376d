/*
 * A paid listener past the onboarding but logged out launches the app, goes from the splash to the
 * login and taps the Spotify button, whose code is exchanged with the backend replacement. The
 * test expects the analysis next, the logged-in flag set, and a token other than the one read
 * before the tap.
 */
package jobs

import com.ixlador.app.pages.analyze.view.AnalyzeActivity
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.splash.RoutingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Spotify sign-in, its code exchanged with the backend. */
class LoginTest : JobTest() {
    @Test
    fun aPaidListenerAfterTheOnboardingSignsInAndGoesOnToTheAnalysis() {
        loggedIn()
        subscribe()
        // Only the logged-in flag is cleared; premium and the finished onboarding stay set.
        runBlocking { store.setLoggedIn(false) }
        open<RoutingActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        follow<LoginActivity>()
        val anonymous = runBlocking { store.authTokenFlow.first() }

        tap("Continue with Spotify")
        assertEquals(AnalyzeActivity::class.java.name, started().component!!.className)
        runBlocking {
            assertTrue(store.loggedInFlow.first())
            assertNotEquals(anonymous, store.authTokenFlow.first())
        }
    }
}
