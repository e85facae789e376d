/*
 * Receives each GetMe result and writes the reported display name to the data store only for
 * Resource.Success, so loading and error values are dropped.
 */
package com.ixlador.app.pages.main.viewmodel

import androidx.datastore.preferences.core.edit
import app.db.SetDisplayName
import app.db.dataStore
import app.network.Resource
import com.ixlador.app.pages.profile.api.response.MeResponse
import kotlinx.coroutines.flow.FlowCollector

class MeDisplayNameCollector(private val model: MainViewModel) :
    FlowCollector<Resource<MeResponse>> {
    override suspend fun emit(value: Resource<MeResponse>) {
        if (value is Resource.Success) {
            model.appDataStore.context.dataStore.edit(
                SetDisplayName(value.data.displayName)
            )
        }
    }
}
