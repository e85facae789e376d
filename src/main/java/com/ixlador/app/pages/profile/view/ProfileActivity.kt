/*
 * Shows the Compose profile screen backed by a Hilt-provided view model; delete-account and logout
 * both restart at the routing screen, while back only finishes this activity.
 */
package com.ixlador.app.pages.profile.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel
import com.ixlador.app.pages.splash.RoutingActivity
import app.profile.composables.ProfileScreen
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {
    /**
     * Scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel: ProfileViewModel by viewModels()

    // Clears the task and starts over at the routing screen
    private fun restartToRouting() {
        // Finishes this and earlier activities of the task so back cannot return to them.
        finishAffinity()
        val routingIntent = Intent(this, RoutingActivity::class.java)
        routingIntent.putExtras(bundleOf())
        startActivity(routingIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                ProfileScreen(
                    viewModel,
                    onDeleteAccount = { restartToRouting() },
                    onLogout = { restartToRouting() },
                    onBack = { finish() },
                )
            }
        }
        // Runs on each onCreate, so a recreated activity loads again and logs the event again.
        viewModel.getProfile()
        eventLogger.logEvent("profile_seen")
    }
}
