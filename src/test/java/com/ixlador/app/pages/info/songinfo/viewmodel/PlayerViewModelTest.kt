/*
 * Checks the preview player through Robolectric's ShadowMediaPlayer. Media info is registered for
 * the preview URL first; without it, the shadow would not know the clip. The model stays buffering
 * until the main looper is idled. It then plays, seeks and pauses, and finally is destroyed.
 */
package com.ixlador.app.pages.info.songinfo.viewmodel

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerViewModelTest {
    private val url = "http://localhost:8765/previews/BCzXWW6YMBkHJoDQm1pqRO.wav"

    @Test
    fun thePreviewPlaysPausesAndSeeks() {
        // MediaInfo(30_000, 0) gives the clip a 30 000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(30_000, 0))
        val player = PlayerViewModel()

        player.initializePlayer(url)
        assertTrue(player.isBuffering)
        // The prepared callback runs on the main looper, so buffering ends only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(player.isBuffering)
        assertEquals(url, player.currentUrl)

        player.playPause()
        assertTrue(player.isMediaPlaying)
        player.seekTo(12_000)
        // A seek to 12 000 ms is reported as the current progress straight away.
        assertEquals(12_000, player.currentProgress)
        player.playPause()
        assertFalse(player.isMediaPlaying)
        player.destroy()
    }
}
