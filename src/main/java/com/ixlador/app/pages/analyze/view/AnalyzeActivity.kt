/*
 * Hosts the analyzing screen: draws edge to edge, shows the Compose content under the app theme
 * and logs one event.
 */
package com.ixlador.app.pages.analyze.view

import analytics.EventLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class AnalyzeActivity : Hilt_AnalyzeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme(false, false) { AnalyzeContent(this@AnalyzeActivity) }
        }

        // Runs on each onCreate, so recreation logs it again.
        eventLogger.logEvent("alltime_analyzing_seen")
    }
}
