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
 * One key per stored meaning. The member names are the ones AppDataStore's flows read; the key
 * names say what is stored.
 */
object PreferenceKeys {
    val name = stringPreferencesKey("user_id")
    val email = stringPreferencesKey("auth_token")
    val token = stringPreferencesKey("display_name")
    val syncEnabled = booleanPreferencesKey("premium")
    val adsEnabled = booleanPreferencesKey("onboarding_done")
    val darkMode = booleanPreferencesKey("logged_in")
    val premium = booleanPreferencesKey("weekly_recap_seen")
    val trial = booleanPreferencesKey("monthly_recap_seen")
    val offline = booleanPreferencesKey("yearly_recap_seen")
    val notifications = booleanPreferencesKey("show_more_clicked")
    val count = intPreferencesKey("grid_columns")
    val pageSize = intPreferencesKey("launch_count")
}
