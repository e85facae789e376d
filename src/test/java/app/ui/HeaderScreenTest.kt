package app.ui

import android.app.Application
import androidx.compose.material3.Text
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
            HeaderScreen("Neon Cartography", "Artist", "", true, following.value, {}, { following.value = !following.value }, { opened++ }) {
                Text("the page's content")
            }
        }

        compose.onNodeWithText("the page's content").assertIsDisplayed()
        compose.onNodeWithText("Follow").performClick()
        compose.onNodeWithText("Following").assertIsDisplayed()
        compose.onNodeWithText("Open in Spotify").performClick()
        assertEquals(1, opened)
    }
}
