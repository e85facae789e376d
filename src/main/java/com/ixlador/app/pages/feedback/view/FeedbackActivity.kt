/*
 * Shows the feedback screen. Hilt injects this activity, and the view model is scoped to it. The
 * Compose content draws FeedbackScreen inside AppTheme and closes the activity when the screen
 * calls its close callback.
 */
package com.ixlador.app.pages.feedback.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel
import theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import screens.FeedbackScreen

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {

    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                FeedbackScreen(viewModel) { finish() }
            }
        }
    }
}
