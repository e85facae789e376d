package app.db

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes typed write helpers and read flows over context.dataStore. Each flow is built once, but
 * every collect starts its own collection of dataStore.data.
 */
class AppDataStore(val context: Context) {
    

    /**
     * The write runs inside a single DataStore edit transaction, and the call suspends until that
     * edit completes.
     */
    suspend fun setFlag(value: Boolean) {
        context.dataStore.edit({ preferences ->
            preferences[PreferenceKeys.darkMode] = value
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

    suspend fun setHomeButtonClickStatus(value: Boolean) {
        context.dataStore.edit({ preferences ->
            preferences[PreferenceKeys.notifications] = value
        })
    }

    /**
     * This removes every key in the store. Afterwards nameFlow emits null, countFlow and
     * pageSizeFlow emit 1, the string flows emit "" and the boolean flows emit false.
     */
    suspend fun clear() {
        context.dataStore.edit({ preferences ->
            preferences.clear()
        })
    }

    /**
     * This is the only flow that keeps null for a missing key. The others replace a missing key
     * with a default.
     */
    val nameFlow: Flow<String?> = NameFlow(context.dataStore.data)
    val trialFlow :Flow<Boolean> = TrialFlow(context.dataStore.data)
    val offlineFlow:Flow<Boolean> = OfflineFlow(context.dataStore.data)
    /**
     * Every collect starts its own collection of dataStore.data. Any change to any key in the
     * store re-emits here, so the same value can arrive twice in a row.
     */
    val countFlow: Flow<Int> = CountFlow(context.dataStore.data)
    val emailFlow: Flow<String> = EmailFlow(context.dataStore.data)
    val syncEnabledFlow: Flow<Boolean> = SyncEnabledFlow(context.dataStore.data)
    val adsEnabledFlow: Flow<Boolean> = AdsEnabledFlow(context.dataStore.data)
    val pageSizeFlow: Flow<Int> = PageSizeFlow(context.dataStore.data)
    val darkModeFlow: Flow<Boolean> = DarkModeFlow(context.dataStore.data)
    val tokenFlow: Flow<String> = TokenFlow(context.dataStore.data)
    val notificationsFlow: Flow<Boolean> = NotificationsFlow(context.dataStore.data)
    val premiumFlow: Flow<Boolean> = PremiumFlow(context.dataStore.data)

    /**
     * This wraps a Preferences flow and maps each snapshot to one key. It does no buffering or
     * filtering of its own, and the other flow classes below follow the same pattern.
     */
    private class NameFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String?> {
        override suspend fun collect(
            collector: FlowCollector<String?>
        ) {
            flow.collect(NameFlowCollector(collector))
        }

        // T stays generic only so this class fits FlowCollector<T>. In practice it only receives
        // the Preferences values from the wrapped flow.
        private class NameFlowCollector<T>(
            private val collector: FlowCollector<String?>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // Preferences is not a generic type, so this cast is checked at runtime. Any value
                // that is not Preferences would throw ClassCastException.
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.name])
            }
        }
    }
    private class TrialFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(TrialFlowCollector(collector))
        }

        private class TrialFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.trial]?: false)
            }
        }
    }
    private class OfflineFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(OfflineFlowCollector(collector))
        }

        private class OfflineFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.offline]?: false)
            }
        }
    }


    private class CountFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Int> {
        override suspend fun collect(
            collector: FlowCollector<Int>
        ) {
            flow.collect(CountFlowCollector(collector))
        }

        private class CountFlowCollector<T>(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing count reads as 1, not 0. For example, after clear() this emits 1.
                collector.emit(preference[PreferenceKeys.count]?: 1)
            }
        }
    }
    private class EmailFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(
            collector: FlowCollector<String>
        ) {
            flow.collect(EmailFlowCollector(collector))
        }

        private class EmailFlowCollector<T>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing email reads as an empty string, so collectors cannot tell an unset
                // email from one stored as "".
                collector.emit(preference[PreferenceKeys.email]?: "")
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
                collector.emit(preference[PreferenceKeys.syncEnabled]?: false)
            }
        }
    }
    private class AdsEnabledFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(AdsEnabledFlowCollector(collector))
        }

        private class AdsEnabledFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.adsEnabled]?: false)
            }
        }
    }


    private class PageSizeFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Int> {
        override suspend fun collect(
            collector: FlowCollector<Int>
        ) {
            flow.collect(PageSizeFlowCollector(collector))
        }

        private class PageSizeFlowCollector<T>(
            private val collector: FlowCollector<Int>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing page size reads as 1. A value stored explicitly, including 0 or a
                // negative number, passes through unchanged.
                collector.emit(preference[PreferenceKeys.pageSize] ?: 1)
            }
        }
    }
    private class DarkModeFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(DarkModeFlowCollector(collector))
        }

        private class DarkModeFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.darkMode] ?: false)
            }
        }
    }
    private class TokenFlow(
        private val flow: Flow<Preferences>
    ) : Flow<String> {
        override suspend fun collect(
            collector: FlowCollector<String>
        ) {
            flow.collect(TokenFlowCollector(collector))
        }

        private class TokenFlowCollector<T>(
            private val collector: FlowCollector<String>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                // A missing token reads as "", the same value an explicitly stored empty token
                // gives.
                collector.emit(preference[PreferenceKeys.token] ?: "")
            }
        }
    }
    private class NotificationsFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(NotificationsFlowCollector(collector))
        }

        private class NotificationsFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.notifications] ?: false)
            }
        }
    }
    private class PremiumFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(
            collector: FlowCollector<Boolean>
        ) {
            flow.collect(PremiumFlowCollector(collector))
        }

        private class PremiumFlowCollector<T>(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val preference = value as Preferences
                collector.emit(preference[PreferenceKeys.premium] ?: false)
            }
        }
    }
}
