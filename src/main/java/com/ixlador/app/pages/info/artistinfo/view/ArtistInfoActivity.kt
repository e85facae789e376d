/*
 * Hosts the artist details screen: the activity shows ArtistInfoScreen inside AppTheme, passes it
 * a ViewModel scoped to this activity, starts loading through getArtistContents and logs a view
 * event, while the back action finishes the activity.
 */
package com.ixlador.app.pages.info.artistinfo.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.ui.compose.ArtistInfoScreen
import com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import analytics.EventLogger

@AndroidEntryPoint
class ArtistInfoActivity : Hilt_ArtistInfoActivity() {
    val viewModel by viewModels<ArtistInfoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                ArtistInfoScreen(viewModel, onBack = { finish() })
            }
        }

        // Runs on every onCreate, including recreation after a configuration change, while the
        // ViewModel itself is kept across it.
        viewModel.getArtistContents()

        eventLogger.logEvent("artist_details_seen")
    }
}
