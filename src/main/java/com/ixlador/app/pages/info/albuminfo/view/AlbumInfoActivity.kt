/*
 * Hosts the album details screen: it builds the Compose UI around the shared view model and then
 * asks the view model to load the album and its saved status. It also logs a seen event.
 */
package com.ixlador.app.pages.info.albuminfo.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import analytics.EventLogger
import app.ui.compose.AlbumInfoScreen
import theme.AppTheme
import com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlbumInfoActivity : Hilt_AlbumInfoActivity() {
    private val viewModel: AlbumInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                AlbumInfoScreen(
                    viewModel,
                    onBack = this::finish
                )
            }
        }

        // This runs after setContent, so the screen is already observing the loading state. It
        // runs on every onCreate, including recreation, so the data is fetched again each time.
        viewModel.getAlbumContents()
        eventLogger.logEvent("album_details_seen")
    }
}
