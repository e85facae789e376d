package com.ixlador.app.pages.main.view

import androidx.datastore.preferences.core.edit
import app.db.PreferenceKeys
import app.db.dataStore
import com.ixlador.app.pages.base.BaseActivity

/**
 * The main screen's share of the onboarding setup. Nothing in the app gives this step any work
 * beyond what [checkOnboarding] does, so it does nothing.
 */
suspend fun onboardingSetup(step: Int) {}

/**
 * Arriving on the main screen from the onboarding's last step means the onboarding is done: it is
 * stored, so the next start goes past it.
 */
suspend fun checkOnboarding(activity: BaseActivity, isFromOnboarding: Boolean) {
    if (isFromOnboarding) {
        activity.appDataStore.context.dataStore.edit { it[PreferenceKeys.onboardingDone] = true }
    }
}
