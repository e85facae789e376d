package app.db

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/** The app's one Preferences DataStore file, behind AppDataStore. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

/**
 * One key per stored meaning, each member named after the value it stores, except syncEnabled:
 * it holds the premium flag (key "premium") and keeps its name with the purchase check that reads it.
 */
object PreferenceKeys {
    val userId = stringPreferencesKey("user_id")
    val authToken = stringPreferencesKey("auth_token")
    val displayName = stringPreferencesKey("display_name")
    val syncEnabled = booleanPreferencesKey("premium")
    val onboardingDone = booleanPreferencesKey("onboarding_done")
    val loggedIn = booleanPreferencesKey("logged_in")
    val weeklyRecapSeen = booleanPreferencesKey("weekly_recap_seen")
    val monthlyRecapSeen = booleanPreferencesKey("monthly_recap_seen")
    val yearlyRecapSeen = booleanPreferencesKey("yearly_recap_seen")
    val showMoreClicked = booleanPreferencesKey("show_more_clicked")
    val gridColumns = intPreferencesKey("grid_columns")
    val launchCount = intPreferencesKey("launch_count")
}
