/*
 * Hosts the song details screen by passing both view models to the Compose screen, along with a
 * back action that finishes the activity. It then starts loading the song contents, logs a view
 * event, and ties audio playback to the activity's lifecycle.
 */
package com.ixlador.app.pages.info.songinfo.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import analytics.EventLogger
import app.songinfo.composables.SongInfoScreen
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel
import com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class SongInfoActivity : Hilt_SongInfoActivity() {
    private val songInfoViewModel: SongInfoViewModel by viewModels()
    private val playerViewModel: PlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                SongInfoScreen(
                    songInfoViewModel,
                    playerViewModel,
                    onBack = {
                        finish()
                    }
                )

            }
        }
        // Loading starts after setContent, so the screen is already observing the view model when
        // the contents arrive.
        songInfoViewModel.getSongContents()
        eventLogger.logEvent("song_details_seen")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's MediaPlayer when the activity is torn down.
        playerViewModel.destroy()
    }

    override fun onPause() {
        super.onPause()
        // The guard is needed because playPause toggles state and would start a paused player, so
        // audio only stops when the screen leaves the foreground.
        if (playerViewModel.isMediaPlaying) {
            playerViewModel.playPause()
        }
    }
}
