/*
 * Tests StoryViewModel built from artists and tracks passed through a SavedStateHandle. One test
 * checks whether there is enough data for a story; the other checks how the touch handler from
 * StoryRowCallbacks pauses and resumes it. story() repeats one artist and one track the requested
 * number of times, so only the counts vary.
 */
package com.ixlador.app.pages.story.viewmodel

import android.app.Application
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.db.AppDataStore
import app.story.StoryRowCallbacks
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryViewModelTest {
    private val store = AppDataStore(ApplicationProvider.getApplicationContext<Application>())

    /**
     * The "artists" and "tracks" entries are ArrayLists holding the same artist or track repeated.
     */
    private fun story(artists: Int, tracks: Int): StoryViewModel {
        val artist = Artist("a", "Velvet Harbor", null, null, "artist", "u:a", null, null)
        val track = Track("t", SimplifiedAlbum("al", "Shoreline", emptyList(), "2024"), listOf(artist), "Tidewater", "u:t", 1, 1000)
        return StoryViewModel(
            SavedStateHandle(mapOf("artists" to ArrayList(List(artists) { artist }), "tracks" to ArrayList(List(tracks) { track }))),
            store
        )
    }

    @Test
    fun aStoryNeedsFiveArtistsAndATrack() {
        // Five artists and one track make data available; one artist fewer, or no track, leaves it
        // false.
        assertTrue(story(artists = 5, tracks = 1).isDataAvailable.value)
        assertFalse(story(artists = 4, tracks = 1).isDataAvailable.value)
        assertFalse(story(artists = 5, tracks = 0).isDataAvailable.value)
    }

    @Test
    fun aPressPausesTheStoryAndItsEndResumesItEvenWhenTheSystemCancelsIt() {
        val model = story(artists = 5, tracks = 1)
        // The callbacks object is invoked as a function, taking each MotionEvent in turn.
        val onTouch = StoryRowCallbacks(0, model, mutableStateOf(false))
        onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertTrue(model.isStoryPaused.value)
        // An ACTION_CANCEL, not only an ACTION_UP, has to end the pause.
        onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertFalse(model.isStoryPaused.value)
    }
}
