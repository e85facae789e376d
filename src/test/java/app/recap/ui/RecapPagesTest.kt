/*
 * Tests helpers of the recap pages. weekStart moves a date back to its Sunday. dateFormatter
 * prints the day and a short month name. formatLength turns milliseconds into m:ss or h:mm:ss.
 * RecapMyLineup must recompose when its period or its artists change. The Compose tests run with
 * the rule returned by withHostActivity.
 */
package app.recap.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.formatting.dateFormatter
import app.recap.RecapPeriod
import app.ui.withHostActivity
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecapPagesTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules = withHostActivity(compose)

    @Test
    fun theWeekStartsOnSunday() {
        // 7 Sep 2024 is a Saturday, so its week starts on Sunday 1 Sep; 8 Sep is itself a Sunday
        // and maps to itself.
        assertEquals(LocalDate.of(2024, 9, 1), LocalDate.of(2024, 9, 7).weekStart())
        assertEquals(LocalDate.of(2024, 9, 8), LocalDate.of(2024, 9, 8).weekStart())
        assertEquals("7 Sep", LocalDate.of(2024, 9, 7).format(dateFormatter(Locale.ENGLISH)))
    }

    @Test
    fun theReceiptShowsLengthsAsMinutesAndHours() {
        // 185 000 ms is 185 s, which prints as 3:05. 3 609 000 ms is 3609 s, or 1 h 0 min 9 s,
        // which prints as 1:00:09 with the minutes padded once hours appear.
        assertEquals("3:05", formatLength(185_000))
        assertEquals("1:00:09", formatLength(3_609_000))
    }

    @Test
    fun theLineupFollowsANewPeriodAndNewArtists() {
        // Builds an artist with only its name set, used as both id and name.
        fun artist(name: String) = Artist(name, name, null, null, "artist", "", null, null)
        val album = SimplifiedAlbum("al", "Shoreline", emptyList(), "2024")
        val songs = listOf(Track("t", album, emptyList(), "Tidewater", "", 1, 1000))
        val period = mutableStateOf(RecapPeriod.WEEKLY)
        val artists = mutableStateOf(listOf(artist("Velvet Harbor"), artist("Sola Verin")))
        compose.setContent {
            Column { RecapMyLineup(Modifier, artists.value, songs, listOf(album), period.value) }
        }
        // A weekly period labels the lineup This week.
        compose.onNodeWithText("This week").assertExists()

        // Both inputs change at once; the recomposed lineup must show the monthly label and one of
        // the new artists.
        period.value = RecapPeriod.MONTHLY
        artists.value = listOf(artist("Pallas Drive"), artist("Neon Cartography"))
        compose.onNodeWithText("This month").assertExists()
        compose.onNodeWithText("Neon Cartography").assertExists()
    }
}
