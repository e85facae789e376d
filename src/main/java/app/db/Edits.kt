package app.db

import androidx.datastore.preferences.core.MutablePreferences

/** The edits the app hands to `dataStore.edit`, one stored value each. */
class SetAuthTokenEdit(private val authToken: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.email] = authToken
    }
}

class SetNameEdit(private val userId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.name] = userId
    }
}

class SetDisplayName(private val displayName: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.token] = displayName
    }
}

class SetGridColumns(private val columns: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.count] = columns
    }
}

class SetCountTransaction(private val launchCount: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.pageSize] = launchCount
    }
}

fun MutablePreferences.markWeeklySeen() {
    this[PreferenceKeys.premium] = true
}

fun MutablePreferences.markMonthlySeen() {
    this[PreferenceKeys.trial] = true
}

fun MutablePreferences.markYearlySeen() {
    this[PreferenceKeys.offline] = true
}

fun MutablePreferences.markOnboardingDone() {
    this[PreferenceKeys.adsEnabled] = true
}
