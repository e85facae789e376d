/*
 * Each class holds one value and, being a suspend function of MutablePreferences, can be passed as
 * the transform of a DataStore edit. Invoking it writes that value under its PreferenceKeys key,
 * replacing whatever was stored. The mark extensions run inside such an edit block and each sets
 * one boolean flag to true; none of them sets a flag back to false or removes a key.
 */
package app.db

import androidx.datastore.preferences.core.MutablePreferences

/** The edits the app hands to `dataStore.edit`, one stored value each. */
class SetAuthTokenEdit(private val authToken: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.authToken] = authToken
    }
}

class SetUserIdEdit(private val userId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.userId] = userId
    }
}

class SetDisplayName(private val displayName: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.displayName] = displayName
    }
}

class SetGridColumns(private val columns: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.gridColumns] = columns
    }
}

/**
 * Stores the number exactly as given, so an edit built with 3 writes 3; any increment is worked
 * out before the edit is created.
 */
class SetLaunchCountEdit(private val launchCount: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.launchCount] = launchCount
    }
}

fun MutablePreferences.markWeeklySeen() {
    this[PreferenceKeys.weeklyRecapSeen] = true
}

fun MutablePreferences.markMonthlySeen() {
    this[PreferenceKeys.monthlyRecapSeen] = true
}

fun MutablePreferences.markYearlySeen() {
    this[PreferenceKeys.yearlyRecapSeen] = true
}

fun MutablePreferences.markOnboardingDone() {
    this[PreferenceKeys.onboardingDone] = true
}
