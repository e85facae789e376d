/*
 * Hosts the main screen and offers a rate-the-app banner on the third launch. One coroutine reads
 * the stored launch count, decides on the banner and writes the count back incremented. Meanwhile
 * setContent draws the nav host, plus the backdrop and banner while a shared state flag is set.
 * Two further coroutines run onboarding setup and an onboarding check.
 */
package com.ixlador.app.pages.main.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.db.SetLaunchCountEdit
import app.db.dataStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nav.MainNavHost
import onboarding.RateAppBanner
import theme.AppTheme
import widgets.BannerBackdrop

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // This is Compose state read inside setContent, so writes from the coroutine or the
        // dismiss callbacks recompose the banner.
        val showRateBanner = mutableStateOf(false)

        lifecycleScope.launch {
            val isOnboarding = appDataStore.syncEnabledFlow.first()
            // Both values are read once with first() and not observed. The stored count is the
            // number of earlier launches, so 2 means this is the third.
            val count = appDataStore.launchCountFlow.first()

            // Show the banner on the third launch, delayed unless the flag is already set
            if (count == 2) {
                if (isOnboarding) showRateBanner.value = true else {
                    delay(3000)
                    showRateBanner.value = true
                }
            }

            // This runs after the banner decision, so the check sees the old count. For example, a
            // stored 2 becomes 3, and the next launch skips the banner.
            appDataStore.context.dataStore.edit(SetLaunchCountEdit(count + 1))
        }

        setContent {
            AppTheme(false, false) {
                MainNavHost(null)

                // The backdrop and the banner's dismiss clear the same flag, so both hide together.
                if (showRateBanner.value) {
                    BannerBackdrop(edgeToEdge = true) {
                        showRateBanner.value = false
                    }
                    RateAppBanner(
                        null,
                        onRate = { requestReview() },
                        onDismiss = { showRateBanner.value = false }
                    )
                }
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            onboardingSetup(2)
        }

        // This defaults to false when the launching intent carries no such extra.
        val isFromOnboarding = intent.getBooleanExtra("is_from_onboarding", false)

        lifecycleScope.launch {
            checkOnboarding(this@MainActivity, isFromOnboarding)
        }
    }
}
