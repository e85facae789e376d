/*
 * Shows the subscription screen in the app theme with an edge-to-edge layout and logs that the
 * cancellation info was seen. When the screen's callback fires, it logs the cancel choice and
 * closes the activity.
 */
package com.ixlador.app.pages.subscription.cancel.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import analytics.EventLogger
import ui.subscription.SubscriptionScreen
import theme.AppTheme

@AndroidEntryPoint
class CancelSubscriptionActivity : Hilt_CancelSubscriptionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                SubscriptionScreen {
                    eventLogger.logEvent("subs_cancel_info_cancel")
                    finish()
                }
            }
        }

        // Logged on each onCreate call, after the content is set.
        eventLogger.logEvent("subs_cancel_info_seen")
    }
}
