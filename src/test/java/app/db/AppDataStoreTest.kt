/*
 * Writes each flag and string of AppDataStore, through its setters or through direct DataStore
 * edits. It then reads every flow once with first() to check that each value comes back under its
 * own key and that unset keys give their defaults. clear() brings the store back to its defaults:
 * logged out, one grid column and no user id.
 */
package app.db

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataStoreTest {
    private val store = AppDataStore(ApplicationProvider.getApplicationContext())

    @Test
    fun eachFlagIsReadBackUnderTheKeyItIsWrittenTo() = runBlocking {
        // Clearing first keeps values left by an earlier test out of the reads.
        store.clear()
        store.setUserPremium(true)
        store.setLoggedIn(true)
        store.context.dataStore.edit { it.markWeeklySeen() }
        store.context.dataStore.edit(SetAuthTokenEdit("token-1"))
        store.context.dataStore.edit(SetDisplayName("Listener"))

        // setUserPremium(true) is read back on syncEnabledFlow, so the premium setter drives the
        // sync flag.
        assertEquals(true, store.syncEnabledFlow.first())
        assertEquals(true, store.loggedInFlow.first())
        assertEquals(true, store.weeklyRecapSeenFlow.first())
        // Only the weekly recap was marked, so the monthly flag must stay false; this shows the
        // two recaps do not share a key.
        assertEquals(false, store.monthlyRecapSeenFlow.first())
        assertEquals(false, store.onboardingDoneFlow.first())
        assertEquals("token-1", store.authTokenFlow.first())
        assertEquals("Listener", store.displayNameFlow.first())

        store.setUserPremium(false)
        assertEquals(false, store.syncEnabledFlow.first())
        // Turning premium off must leave the weekly recap mark untouched.
        assertEquals(true, store.weeklyRecapSeenFlow.first())

        store.clear()
        assertEquals(false, store.loggedInFlow.first())
        assertEquals(1, store.gridColumnsFlow.first())
        assertEquals(null, store.userIdFlow.first())
    }
}
