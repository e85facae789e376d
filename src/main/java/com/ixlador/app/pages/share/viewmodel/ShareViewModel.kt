/*
 * Gives a share screen its state: the ShareData saved under "share_data" as a StateFlow that is
 * null until set, the stored display name, and event logging.
 */
package com.ixlador.app.pages.share.viewmodel

import analytics.EventLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlador.app.pages.share.data.ShareData
import app.db.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class ShareViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appDataStore: AppDataStore,
    private val eventLogger: EventLogger
) : ViewModel() {

    // Get the navigation argument
     val shareData: StateFlow<ShareData?> = savedStateHandle.getStateFlow<ShareData?>("share_data", null)

    val userName: Flow<String> = appDataStore.displayNameFlow

    /**
     * Forwards to eventLogger; properties default to an empty map.
     */
    fun logEvent(eventName: String, properties: Map<String, Any?> = mutableMapOf()) {
        eventLogger.logEvent(eventName, properties)
    }
}
