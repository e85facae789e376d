/*
 * Tests two shared UI pieces inside a host activity. HeaderScreen's follow button must show the
 * following state it is given, and its footer link must call its callback. ThrottledButton must
 * ignore clicks while disabled and a quick second click. Both composables read state objects, so
 * changing a value recomposes them.
 */
package app.ui

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules = withHostActivity(compose)

    @Test
    fun theFollowButtonTogglesAndFollowsItsStateTheFooterOpensAndTheContentShows() {
        val following = mutableStateOf(false)
        var opened = 0
        compose.setContent {
            // The follow callback flips the following state passed in, so the button label can
            // only change if the screen recomposes from that state.
            HeaderScreen("Neon Cartography", "Artist", "", true, following.value, {}, { following.value = !following.value }, { opened++ }) {
                Text("the page's content")
            }
        }

        compose.onNodeWithText("the page's content").assertIsDisplayed()
        // After Follow is clicked, the state flips and the recomposed label must read Following.
        compose.onNodeWithText("Follow").performClick()
        compose.onNodeWithText("Following").assertIsDisplayed()
        // The footer link's click must reach the callback exactly once.
        compose.onNodeWithText("Open in Spotify").performClick()
        assertEquals(1, opened)
    }

    @Test
    fun theThrottledButtonTakesNoClickWhileDisabledNorASecondOneWithinItsInterval() {
        val enabled = mutableStateOf(false)
        val clicks = mutableIntStateOf(0)
        compose.setContent {
            // The click handler holds the count composed, so each accepted click composes the button again.
            val count = clicks.intValue
            ThrottledButton(enabled = enabled.value, content = { Text("$count clicks") }) { clicks.intValue = count + 1 }
        }

        // While disabled, the click must not run the handler.
        compose.onNodeWithText("0 clicks").performClick()
        assertEquals(0, clicks.intValue)
        enabled.value = true
        // Once enabled, the first click counts. The second click, on the recomposed button, comes
        // right after it and must be dropped, so the count stays at 1.
        compose.onNodeWithText("0 clicks").performClick()
        compose.onNodeWithText("1 clicks").performClick()
        assertEquals(1, clicks.intValue)
    }
}
