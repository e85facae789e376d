/*
 * Holds the main screen's state: on creation it fetches the current user so the display name can
 * be saved, exposes the premium flag as a StateFlow, and cycles the grid column count kept in the
 * data store. A grid change reads the stored count, derives the next one from the premium limit
 * and writes it back in a coroutine.
 */
package com.ixlador.app.pages.main.viewmodel

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import app.db.AppDataStore
import app.db.SetGridColumns
import app.db.dataStore
import app.network.GetMe
import app.network.SpotifyRepository
import com.ixlador.app.pages.main.MainScreenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(
    private val spotifyRepository: SpotifyRepository,
    internal val appDataStore: AppDataStore,
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Plain property, not a flow or Compose state, so changes to it are not observed.
     */
    var isStatsPaywallShown: Boolean = false

    /**
     * Mirrors appDataStore.syncEnabledFlow, and with Lazily it starts only on its first
     * collection, so value reads false until then.
     */
    val isUserPremium: StateFlow<Boolean> = appDataStore.syncEnabledFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        false
    )

    init {
        getMe()
    }

    private fun getMe() {
        viewModelScope.launch(Dispatchers.IO) {
            spotifyRepository.apiConnector.callService(GetMe(spotifyRepository))
                .collect(MeDisplayNameCollector(this@MainViewModel))
        }
    }

    fun changeGrid() {
        viewModelScope.launch {
            val current = appDataStore.gridColumnsFlow.first()
            val maxColumns = if (isUserPremium.value == true) 5 else 3
            // Non-premium users at 4 or 5 columns fall back to 1; everyone else cycles through the allowed range
            val nextColumns = if (isUserPremium.value == true || (current != 4 && current != 5)) {
                // Premium at 5 gives 1 + 0 = 1 and at 2 gives 3; non-premium at 3 gives 1 + 0 = 1.
                1 + (current % maxColumns)
            } else {
                1
            }
            appDataStore.context.dataStore.edit(SetGridColumns(nextColumns))
        }
        eventLogger.logEvent("top_grid_clicked")
    }

    fun logEvent(mainScreenType: MainScreenType) {
        if (mainScreenType == MainScreenType.HomeScreen) eventLogger.logEvent("home_seen")
        else if (mainScreenType == MainScreenType.TopScreen) eventLogger.logEvent("top_seen")
        else if (mainScreenType == MainScreenType.StatsScreen) eventLogger.logEvent("stats_seen")
    }
}
