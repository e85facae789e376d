/*
 * Shows GenreInfoScreen inside AppTheme with back wired to finish, then logs a view event; unlike
 * the artist screen, no ViewModel is created or loaded here.
 */
package com.ixlador.app.pages.info.genreinfo.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import app.genreinfo.ui.GenreInfoScreen
import theme.AppTheme
import analytics.EventLogger

@AndroidEntryPoint
class GenreInfoActivity : Hilt_GenreInfoActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                GenreInfoScreen(onBack = { finish() })
            }
        }

        // Logged on each onCreate, so a recreated activity logs again.
        eventLogger.logEvent("genre_details_seen")
    }
}
