/*
 * Reflects the logout call in the view model's logout state. Success and Idle both log an
 * analytics event, clear stored preferences and mark the user logged out.
 */
package com.ixlador.app.pages.profile.viewmodel

import androidx.datastore.preferences.core.edit
import app.db.dataStore
import app.network.Resource
import com.ixlador.app.pages.common.composables.UIState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class LogoutCollector(private val model: ProfileViewModel
) : FlowCollector<Resource<ResponseBody?>> {

    override suspend fun emit(value: Resource<ResponseBody?>) {
        when (value) {
            is Resource.Loading -> model._logout.value = UIState(isLoading = true)
            is Resource.Error -> model._logout.value = UIState(error = value.errorMessage)
            is Resource.Success, is Resource.Idle -> {
                model.eventLogger.logEvent("user_logged_out")
                // Clearing runs before setLoggedIn(false), and data = true is published last, once
                // both storage steps have returned.
                model.appDataStore.context.dataStore.edit { it.clear() }
                model.appDataStore.setLoggedIn(false)
                model._logout.value = UIState(data = true)
            }
        }
    }
}
