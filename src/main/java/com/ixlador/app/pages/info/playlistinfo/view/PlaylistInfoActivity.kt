/*
 * Hosts the playlist info screen. It draws the screen with the view model and a callback that
 * closes the activity, then asks the view model to start loading.
 */
package com.ixlador.app.pages.info.playlistinfo.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.ui.compose.PlaylistInfoScreen
import theme.AppTheme
import com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlaylistInfoActivity : Hilt_PlaylistInfoActivity() {
    private val viewModel by viewModels<PlaylistInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                PlaylistInfoScreen(
                    viewModel,
                ) { finish() }
            }
        }

        // This runs on every onCreate, so a recreated activity reloads the playlist and its follow
        // state even though the view model is kept.
        viewModel.getPlaylistContents()
    }
}
