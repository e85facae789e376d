/*
 * Checks the app's routing at launch and after a refused request. The splash sends a new listener
 * to onboarding with a backend token already stored, and otherwise picks a screen from the stored
 * flags. An expired token ends the session, and signing in again returns to the main screen.
 * Within a test each step builds on the state the previous step left, so the order of the steps
 * matters.
 */
package jobs

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import app.db.SetAuthTokenEdit
import app.db.dataStore
import com.ixlador.app.R
import com.ixlador.app.application.MustFmApplication
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.splash.RoutingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The app's start, the splash's route, and an expired session. */
class StartTest : JobTest() {
    /**
     * The manifest's launcher intent lets the splash be opened as a normal app start would open
     * it, and the !! fails the test at once if the package declares no launcher.
     */
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun aNewListenerIsLoggedInToTheBackendOnTheSplashAndSentToOnboarding() {
        assertTrue(app is MustFmApplication)
        val splash = open<RoutingActivity>(launcher())
        assertEquals(ContextCompat.getColor(app, R.color.black), splash.window.statusBarColor)

        assertEquals(OnboardingActivity::class.java.name, started().component!!.className)
        // The token is read once, not waited for, because it must already be stored when the
        // splash takes its route.
        runBlocking { assertTrue(store.authTokenFlow.first().isNotEmpty()) }
        // The user id is stored beside the logins, not before the route.
        until { runBlocking { store.userIdFlow.first() } != null }
    }

    @Test
    fun theSplashRoutesByTheStoredFlags() {
        loggedIn()
        open<RoutingActivity>(launcher())
        assertEquals(MainActivity::class.java.name, started().component!!.className)

        // Logged out but not subscribed, the splash goes to the paywall, which is told through the
        // location extra that the splash opened it.
        runBlocking { store.setLoggedIn(false) }
        open<RoutingActivity>(launcher())
        val paywall = started()
        assertEquals(PaywallUi::class.java.name, paywall.component!!.className)
        assertEquals("splash", paywall.getStringExtra("location"))

        // Subscribing on top of the logged-out state skips the paywall, so the login comes next.
        subscribe()
        open<RoutingActivity>(launcher())
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun aRefusedRequestEndsTheSessionAndTheLoginLeadsBackToMain() {
        loggedIn()
        // The backend never handed out this token, so the main screen's first authorised request
        // is refused.
        runBlocking { app.dataStore.edit(SetAuthTokenEdit("expired")) }
        open<MainActivity>()

        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The default of true makes this fail when the extra is absent, so the login must be told
        // explicitly that it is not part of onboarding.
        assertFalse(login.getBooleanExtra("is_from_onboarding", true))
        runBlocking { assertFalse(store.loggedInFlow.first()) }

        // Signed in again, the listener goes straight back to the main screen (the main screen's
        // other requests, refused a little later, may have asked for the login again over itself).
        open<LoginActivity>(login)
        tap("Continue with Spotify")
        // The loop drains every activity started so far, not just the next one, and stops when the
        // queue is empty. It repeats until the main screen is among them.
        until { generateSequence { shadowOf(app).nextStartedActivity }.any { it.name() == MainActivity::class.java.name } }
    }
}
