/*
 * Opens search from the main screen's icon, waits for its trending and popular entries, then
 * submits a query through the IME action and taps a result.
 */
package jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.search.view.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Search, from the main screen's search icon. */
class SearchTest : JobTest() {
    @Test
    fun theSearchPageListsTrendingAndPopularAndItsResultsOpenTheirPages() {
        loggedIn()
        open<MainActivity>()
        tapIcon("Search")
        follow<SearchActivity>()
        see("The Quiet Lanterns")
        see("Tape Hiss Heaven")

        compose.onNode(hasSetTextAction()).performTextInput("saltwater")
        compose.onNode(hasSetTextAction()).performImeAction()
        tap("Saltwater Letters")
        val song = started()
        assertEquals("BCzXWW6YMBkHJoDQm1pqRO", song.getStringExtra("track_id"))
        // The result's intent is opened as it was started, so the song page receives the same
        // track id extra and is checked for its own content.
        open<SongInfoActivity>(song)
        see("Velvet Harbor")
    }
}
