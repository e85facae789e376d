package jobs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.click
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.db.dataStore
import app.db.markOnboardingDone
import app.network.AuthState
import app.network.AuthStateHolder
import backend.Backend
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.ixlador.app.pages.TestSupport
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A job run as its user runs it: the app's own activities, started the way the app starts them,
 * over the backend replacement, read and tapped through what they show.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
abstract class JobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app: Application get() = ApplicationProvider.getApplicationContext()
    protected val store by lazy { AppDataStore(app) }
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @Before
    fun newListener() {
        Backend.start()
        runBlocking { store.clear() }
        Adapty.store = Adapty.UnpaidStore
        Adapty.profile = AdaptyProfile(UUID.randomUUID().toString(), emptyMap())
        AuthStateHolder.authState.value = AuthState.AUTHENTICATED
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        // FileProvider keeps its roots for the whole process, but each test has its own data
        // directory: shared images are resolved against this test's.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun closeActivities() {
        scenarios.forEach { it.close() }
        Adapty.store = Adapty.UnpaidStore
        Adapty.profile = AdaptyProfile(UUID.randomUUID().toString(), emptyMap())
    }

    /** A listener the splash sends to the main screen: logged in to the backend, onboarding done. */
    protected fun loggedIn(premium: Boolean = false) = runBlocking {
        TestSupport.loggedInStore()
        store.setLoggedIn(true)
        if (premium) subscribe()
        app.dataStore.edit { it.markOnboardingDone() }
    }

    /** The listener has paid: the billing stand-in's profile holds the premium access level. */
    protected fun subscribe() = runBlocking {
        Adapty.profile = Adapty.profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true)))
        store.setUserPremium(true)
    }

    /** A store that sells, set up by the tests alone: a purchase gives the premium access level. */
    protected fun payingStore() {
        Adapty.store = object : Adapty.Store {
            override fun purchase(profile: AdaptyProfile, product: AdaptyPaywallProduct) = AdaptyResult.Success<AdaptyPurchaseResult>(
                AdaptyPurchaseResult.Success(
                    profile.copy(accessLevels = mapOf("premium" to AdaptyProfile.AccessLevel(true))),
                    AdaptyPurchaseResult.Purchase(product.vendorProductId)
                )
            )

            override fun restore(profile: AdaptyProfile) = AdaptyResult.Success(profile)
        }
    }

    /** Starts [intent]'s activity as the system does and gives it once it is resumed. */
    protected fun <A : Activity> open(intent: Intent): A {
        val scenario = ActivityScenario.launch<A>(intent)
        scenarios += scenario
        var activity: A? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    protected inline fun <reified A : Activity> open(vararg extras: Pair<String, Any?>): A =
        open(Intent(app, A::class.java).putExtras(bundleOf(*extras)))

    /** The next activity the app asks to start, waited for while its screens and threads run. */
    protected fun started(): Intent {
        until { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Runs the main thread (its clock too) while background work goes on, until [condition] holds. */
    protected fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + TIMEOUT
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // What the screens' background threads wrote reaches them (a dispatch that an earlier
            // test ended before it ran can leave Compose's own notifier waiting).
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(10)
        }
    }

    /** Starts what the app asked to start next, closing the earlier screens so that taps reach it. */
    protected fun <A : Activity> follow(): A {
        val intent = started()
        scenarios.onEach { it.close() }.clear()
        return open(intent)
    }

    /** Waits until a text containing [text] is on a screen. */
    protected fun see(text: String) {
        // Lists are searched only once the screen has had time to load: a list scrolled while it
        // loads can be left past what it then shows.
        val scrollFrom = System.currentTimeMillis() + 5_000
        until { shown(text) || System.currentTimeMillis() > scrollFrom && scrolledTo(text) }
    }

    /** Where the first text containing [text] is drawn. */
    protected fun bounds(text: String) = compose.onAllNodesWithText(text, substring = true).onFirst().fetchSemanticsNode().boundsInRoot

    protected fun shown(text: String) =
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Scrolls the screens' lists to [text] if one of them holds it beyond the screen (a lazy list composes only what shows). */
    private fun scrolledTo(text: String): Boolean {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        for (index in lists.fetchSemanticsNodes().indices) {
            runCatching { lists[index].performScrollToNode(hasText(text, substring = true)) }
            if (shown(text)) return true
        }
        return false
    }

    /** Taps the text [text], or where no text is exactly that, the first that contains it. */
    protected fun tap(text: String) {
        see(text)
        val exact = compose.onAllNodesWithText(text)
        val node = (if (exact.fetchSemanticsNodes().isNotEmpty()) exact else compose.onAllNodesWithText(text, substring = true)).onFirst()
        // A click lands where the node is drawn: one below a scrolling screen's fold is scrolled to first.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    protected fun Intent.name() = component!!.className

    /** Taps a story's forward side (its right edge) until [text] shows. */
    protected fun tapOnTo(text: String) = until {
        shown(text).also { if (!it) compose.onAllNodes(isRoot()).onLast().performTouchInput { click(percentOffset(0.9f, 0.5f)) } }
    }

    /** Draws [activity]'s screen as the display would, which records what its layers capture for sharing. */
    protected fun draw(activity: Activity) {
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
    }

    /** Checks that [chooser] offers an image to share. */
    protected fun assertSharesAnImage(chooser: Intent) {
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    /** Taps the button [text] among [activity]'s views (the billing stand-in's paywall view). */
    protected fun tapButton(activity: Activity, text: String) {
        lateinit var button: Button
        until { activity.window.decorView.buttons().firstOrNull { it.text == text }?.also { button = it } != null }
        button.performClick()
    }

    private fun View.buttons(): List<Button> =
        if (this is Button) listOf(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).buttons() } }.orEmpty()

    /** Taps the first control described as [description] (an icon button). */
    protected fun tapIcon(description: String) {
        until { compose.onAllNodesWithContentDescription(description, substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(description, substring = true).onFirst().performClick()
    }

    /** Taps the control nearest the screen's top end (or start), an icon with no description: save, close, back. */
    protected fun tapCorner(end: Boolean = true) {
        val newest = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last()
        val controls = compose.onAllNodes(hasClickAction() and hasAnyAncestor(SemanticsMatcher("newest screen") { it.id == newest.id }))
        val nodes = controls.fetchSemanticsNodes()
        // A story's edge tap areas, as tall as the screen, are no corner controls.
        val corner = nodes.filter { it.boundsInRoot.width > 0 && it.boundsInRoot.height < newest.boundsInRoot.height / 2 }.minBy { it.boundsInRoot.top + if (end) -it.boundsInRoot.right else it.boundsInRoot.left }
        controls[nodes.indexOf(corner)].performClick()
    }

    companion object {
        const val TIMEOUT = 30_000L
    }
}
