/*
 * Hosts the share screen in Compose inside the app theme, drawing edge to edge, with a close
 * action that finishes the activity. After setting content, it logs an open event tagged with the
 * view model's screen type and time interval.
 */
package com.ixlador.app.pages.share.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ixlador.app.pages.share.viewmodel.ShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.share.composables.ShareScreen
import theme.AppTheme

@AndroidEntryPoint
class ShareActivity : Hilt_ShareActivity() {
    
    private val viewModel by viewModels<ShareViewModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) {
                ShareScreen(viewModel, onClose = { finish() })
            }
        }

        eventLogger.logEvent(
            "top_story_open",
            mapOf(
                "screen_type" to (viewModel.shareData.value?.screenType ?: ""),
                "time_interval" to (viewModel.shareData.value?.timeInterval ?: "")
            )
        )
    }
}

/** What closes the share screen: the activity's finish. */
typealias FinishActivityAction = () -> Unit
