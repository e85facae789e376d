/*
 * Checks how changeGrid steps the stored grid column count. columnsAfterEachToggle resets the
 * store and sets the premium flag and starting column count. It then builds a model and keeps a
 * collector on its premium flow. After each toggle it records the stored count. The screen scope
 * is cancelled at the end, so the collector ends with the run.
 */
package com.ixlador.app.pages.main.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.edit
import app.db.AppDataStore
import app.db.SetGridColumns
import app.db.dataStore
import com.ixlador.app.pages.TestSupport
import com.ixlador.app.pages.TestSupport.settle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val store = AppDataStore(TestSupport.context)

    private fun columnsAfterEachToggle(premium: Boolean, start: Int, toggles: Int): List<Int> {
        runBlocking {
            store.clear()
            store.setUserPremium(premium)
            store.context.dataStore.edit(SetGridColumns(start))
        }
        val model = MainViewModel(TestSupport.repository(store), store, TestSupport.eventLogger())
        // The premium state is a shared flow that starts with its first collector, as on the screen.
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { model.isUserPremium.collect {} }
        // Waits until the flow reports the premium flag written above before any toggle, since the
        // free and premium limits differ.
        settle { model.isUserPremium.value == premium }
        return List(toggles) {
            // Each toggle waits until the stored count differs from before, so a toggle that wrote
            // the same value would time out in settle.
            val before = runBlocking { store.gridColumnsFlow.first() }
            model.changeGrid()
            settle { runBlocking { store.gridColumnsFlow.first() } != before }
            runBlocking { store.gridColumnsFlow.first() }
        }.also { screen.cancel() }
    }

    @Test
    fun theGridCyclesThroughThreeColumnsForFreeUsersAndFiveForPremium() {
        // A free user goes 1→2→3→1, and a premium user 1→2→3→4→5→1.
        assertEquals(listOf(2, 3, 1), columnsAfterEachToggle(premium = false, start = 1, toggles = 3))
        assertEquals(listOf(2, 3, 4, 5, 1), columnsAfterEachToggle(premium = true, start = 1, toggles = 5))
    }

    @Test
    fun aFreeUserLeftOnFourOrFiveColumnsGoesBackToOne() {
        // A free user on 5 or on 4 goes straight to 1 on one toggle.
        assertEquals(listOf(1), columnsAfterEachToggle(premium = false, start = 5, toggles = 1))
        assertEquals(listOf(1), columnsAfterEachToggle(premium = false, start = 4, toggles = 1))
    }
}
