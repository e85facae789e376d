/*
 * Hosts the search screen: it draws edge to edge, sets the themed Compose content with a back
 * action that closes the activity, then starts the browse loads and logs that the screen was seen.
 */
package com.ixlador.app.pages.search.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import analytics.EventLogger
import com.ixlador.app.pages.search.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.search.ui.SearchScreen
import theme.AppTheme

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private val viewModel: SearchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                SearchScreen(
                    onViewArtist = null,
                    onBackClick = {
                        finish()
                    }
                )
            }
        }
        // This runs on every onCreate, including after rotation, so the browse lists reload even
        // though the view model is kept.
        viewModel.getContents()
        eventLogger.logEvent("search_seen")

    }
}
