/*
 * Drives LyricsSection through its three states in one composition by changing state. A premium
 * user sees the lyrics text. A free user gets an Unlock lyrics button whose click reaches the
 * callback. Null lyrics show No lyrics found instead of any text.
 */
package app.songinfo.composables

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.withHostActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LyricsSectionTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules = withHostActivity(compose)

    @Test
    fun premiumReadsTheLyricsFreeUsersGetTheUnlockButtonAndNoneShowsNoLyrics() {
        val lyrics = mutableStateOf<String?>("First line\nSecond line")
        val premium = mutableStateOf(true)
        var unlocks = 0
        // The trailing lambda is the unlock callback; counting its calls shows that one click
        // reaches it exactly once.
        compose.setContent { LyricsSection(lyrics.value, premium.value) { unlocks++ } }

        compose.onNodeWithText("First line\nSecond line").assertIsDisplayed()
        // For a premium user with lyrics, the unlock button must not be composed at all.
        compose.onNodeWithText("Unlock lyrics").assertDoesNotExist()

        premium.value = false
        // Clicking the button by its text also fails if a free user is not shown the button.
        compose.onNodeWithText("Unlock lyrics").performClick()
        assertEquals(1, unlocks)

        // Null lyrics replace the text with the empty-state message even for a free user.
        lyrics.value = null
        compose.onNodeWithText("No lyrics found").assertIsDisplayed()
        compose.onNodeWithText("First line\nSecond line").assertDoesNotExist()
    }
}
