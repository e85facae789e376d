/*
 * Exposes a preferences DataStore, reached through context.dataStore, as three boolean setters, a
 * clear operation and twelve read-only flows. Each setter runs one edit transaction on a single
 * key, and clear() empties the whole store. Each flow is a small Flow class whose collect wraps
 * the downstream collector in a private FlowCollector. That collector takes every Preferences
 * snapshot from context.dataStore.data and emits one key's value, or a default when the key is
 * absent. Only loggedIn, syncEnabled and showMoreClicked are written here, so the other keys
 * change only through clear() or through code elsewhere.
 */
package app.db

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The class holds no state of its own besides context. All twelve flow properties are built when
 * the object is constructed, but each one reads the store only when it is collected.
 */
class AppDataStore(val context: Context) {
    

    /**
     * edit suspends until the transform has been applied and persisted, so loggedInFlow collectors
     * see the new value once this call returns.
     */
    suspend fun setLoggedIn(value: Boolean) {
        context.dataStore.edit({ preferences ->
            preferences[PreferenceKeys.loggedIn] = value
        })
    }

    /**
     * Once this edit completes, syncEnabledFlow collectors receive the new value, because the
     * write and the read both use PreferenceKeys.syncEnabled.
     */
    suspend fun setUserPremium(value: Boolean) {
        context.dataStore.edit({ preferences ->
            preferences[PreferenceKeys.syncEnabled] = value
        })
    }

    /**
     * The value lands under showMoreClicked, which showMoreClickedFlow reads, even though the
     * method is named for a home button.
     */
    suspend fun setHomeButtonClickStatus(value: Boolean) {
        context.dataStore.edit({ preferences ->
            preferences[PreferenceKeys.showMoreClicked] = value
        })
    }

    /**
     * This removes every key in the store. Afterwards userIdFlow emits null, gridColumnsFlow and
     * launchCountFlow emit 1, the string flows emit "" and the boolean flows emit false.
     */
    suspend fun clear() {
        context.dataStore.edit({ preferences ->
            preferences.clear()
        })
    }

    /**
     * This is the only flow with a nullable type. An absent userId is emitted as null rather than
     * a default, so collectors must handle the null case, for example right after clear().
     */
    val userIdFlow: Flow<String?> = UserIdFlow(context.dataStore.data)
    /**
     * Every Boolean flow below reads a missing key as false, so a never-written flag and one
     * stored as false look the same to collectors.
     */
    val monthlyRecapSeenFlow :Flow<Boolean> = MonthlyRecapSeenFlow(context.dataStore.data)
    val yearlyRecapSeenFlow:Flow<Boolean> = YearlyRecapSeenFlow(context.dataStore.data)
    val gridColumnsFlow: Flow<Int> = GridColumnsFlow(context.dataStore.data)
    val authTokenFlow: Flow<String> = AuthTokenFlow(context.dataStore.data)
    val syncEnabledFlow: Flow<Boolean> = SyncEnabledFlow(context.dataStore.data)
    val onboardingDoneFlow: Flow<Boolean> = OnboardingDoneFlow(context.dataStore.data)
    val launchCountFlow: Flow<Int> = LaunchCountFlow(context.dataStore.data)
    val loggedInFlow: Flow<Boolean> = LoggedInFlow(context.dataStore.data)
    val displayNameFlow: Flow<String> = DisplayNameFlow(context.dataStore.data)
    val showMoreClickedFlow: Flow<Boolean> = ShowMoreClickedFlow(context.dataStore.data)
    val weeklyRecapSeenFlow: Flow<Boolean> = WeeklyRecapSeenFlow(context.dataStore.data)

    /**
     * Each collect call starts its own collection of the Preferences flow, so two collectors of
     * userIdFlow each receive every snapshot independently.
     */
    private class UserIdFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        override suspend fun collect(
            collector: FlowCollector<String?>
        ) {
            // This returns only when the upstream Preferences flow completes or the collecting
            // coroutine is cancelled. It emits one value for each snapshot the upstream delivers.
            flow.collect(UserIdFlowCollector(collector))
        }

        // At the call site in collect, T is inferred as Preferences from the upstream
        // Flow<Preferences>. Because of that, the cast in emit always succeeds for values arriving
        // through this path.
        private class UserIdFlowCollector<T>(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // Any snapshot is forwarded, including one in which only another key changed, so
                // collectors can receive the same userId several times in a row.
                collector.emit(preference[PreferenceKeys.userId])
            }
        }
    }
    private class MonthlyRecapSeenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(MonthlyRecapSeenFlowCollector(collector))
        }

        private class MonthlyRecapSeenFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // If monthlyRecapSeen is absent, for example after clear(), this emits false.
                collector.emit(preference[PreferenceKeys.monthlyRecapSeen]?: false)
            }
        }
    }
    private class YearlyRecapSeenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            // Collection follows the same pattern as the other flows: the wrapper maps each
            // snapshot and does not buffer or change threads.
            flow.collect(YearlyRecapSeenFlowCollector(collector))
        }

        private class YearlyRecapSeenFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // If yearlyRecapSeen is absent, this emits false.
                collector.emit(preference[PreferenceKeys.yearlyRecapSeen]?: false)
            }
        }
    }


    private class GridColumnsFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Int> {
        override suspend fun collect(
            collector: FlowCollector<Int>
        ) {
            flow.collect(GridColumnsFlowCollector(collector))
        }

        private class GridColumnsFlowCollector<T>(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing gridColumns reads as 1, not 0. For example, after clear() this emits 1.
                collector.emit(preference[PreferenceKeys.gridColumns]?: 1)
            }
        }
    }
    private class AuthTokenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(
            collector: FlowCollector<String>
        ) {
            // Each AuthTokenFlow collection wraps the caller's collector once and reuses that
            // wrapper for every snapshot.
            flow.collect(AuthTokenFlowCollector(collector))
        }

        private class AuthTokenFlowCollector<T>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing authToken reads as an empty string, so collectors cannot tell an unset
                // authToken from one stored as "".
                collector.emit(preference[PreferenceKeys.authToken]?: "")
            }
        }
    }
    private class SyncEnabledFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(SyncEnabledFlowCollector(collector))
        }

        private class SyncEnabledFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // This key is written by setUserPremium, so calling setUserPremium(true) makes
                // this flow emit true.
                collector.emit(preference[PreferenceKeys.syncEnabled]?: false)
            }
        }
    }
    private class OnboardingDoneFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(OnboardingDoneFlowCollector(collector))
        }

        private class OnboardingDoneFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // If onboardingDone is absent, this emits false. Nothing in this class sets it, so
                // it stays false here until it is written elsewhere.
                collector.emit(preference[PreferenceKeys.onboardingDone]?: false)
            }
        }
    }


    private class LaunchCountFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Int> {
        override suspend fun collect(
            collector: FlowCollector<Int>
        ) {
            // The wrapper forwards each launchCount value as-is. It does no counting or
            // incrementing of its own.
            flow.collect(LaunchCountFlowCollector(collector))
        }

        private class LaunchCountFlowCollector<T>(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing launchCount reads as 1. A value stored explicitly, including 0 or a
                // negative number, passes through unchanged.
                collector.emit(preference[PreferenceKeys.launchCount] ?: 1)
            }
        }
    }
    private class LoggedInFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(LoggedInFlowCollector(collector))
        }

        private class LoggedInFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // setLoggedIn writes this key. After clear() the key is absent, so this emits
                // false until setLoggedIn runs again.
                collector.emit(preference[PreferenceKeys.loggedIn] ?: false)
            }
        }
    }
    private class DisplayNameFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(
            collector: FlowCollector<String>
        ) {
            // Each displayName collection wraps the caller's collector in a fresh
            // DisplayNameFlowCollector.
            flow.collect(DisplayNameFlowCollector(collector))
        }

        private class DisplayNameFlowCollector<T>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing displayName reads as "", the same value an explicitly stored empty displayName
                // gives.
                collector.emit(preference[PreferenceKeys.displayName] ?: "")
            }
        }
    }
    private class ShowMoreClickedFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(ShowMoreClickedFlowCollector(collector))
        }

        private class ShowMoreClickedFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // setHomeButtonClickStatus writes this key. Before the first write, or after
                // clear(), this emits false.
                collector.emit(preference[PreferenceKeys.showMoreClicked] ?: false)
            }
        }
    }
    private class WeeklyRecapSeenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(WeeklyRecapSeenFlowCollector(collector))
        }

        private class WeeklyRecapSeenFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // If weeklyRecapSeen is absent, this emits false, the same default as the monthly
                // and yearly recap flows.
                collector.emit(preference[PreferenceKeys.weeklyRecapSeen] ?: false)
            }
        }
    }
}
