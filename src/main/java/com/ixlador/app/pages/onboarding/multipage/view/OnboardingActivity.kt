/*
 * Shows the onboarding in Compose while looping background music from a raw resource with a Media3
 * ExoPlayer. The player is built and started in onCreate, paused and resumed with the activity,
 * and released in onDestroy. The composable content reaches the view model obtained here through
 * this activity, and the product load starts only after setContent.
 */
package com.ixlador.app.pages.onboarding.multipage.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.ixlador.app.R
import com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    val viewModel: OnboardingViewModel by viewModels()
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

// Set status bar to black with light icons
        window.statusBarColor = android.graphics.Color.BLACK
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        // Init player for background music
        val uri = RawResourceDataSource.buildRawResourceUri(R.raw.onboarding_bg_music)
        player = ExoPlayer.Builder(this).build().apply {
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .build()
            setMediaItem(mediaItem)
            prepare()
            // Playback starts 10 s into the track, and the listener below seeks back to the same
            // point when the track ends, so each loop restarts there and not at zero.
            val startTimeMs = 10_000L
            seekTo(startTimeMs)
            play()
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) { if (playbackState == Player.STATE_ENDED) { seekTo(startTimeMs); play() } }
            })
        }

        setContent {
            AppTheme(false, false) {
                OnboardingContent(this)
            }
        }
        
// Trigger products check
        viewModel.loadProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Cleared so that the null-safe calls in onPause and onResume skip a released player.
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }
}
