/*
 * Maps each Resource from the delete-account call onto the view model's deleteUser state. Success
 * and Idle both end the local session before reporting done.
 */
package com.ixlador.app.pages.profile.viewmodel

import androidx.datastore.preferences.core.edit
import app.db.dataStore
import app.network.Resource
import com.google.firebase.auth.FirebaseAuth
import com.ixlador.app.pages.common.composables.UIState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class DeleteUserCollector(private val model: ProfileViewModel
) : FlowCollector<Resource<ResponseBody?>> {

    override suspend fun emit(value: Resource<ResponseBody?>) {
        when (value) {
            is Resource.Loading -> model._deleteUser.value = UIState(isLoading = true)
            is Resource.Success, is Resource.Idle -> {
                FirebaseAuth.getInstance().signOut()
                // edit suspends until the cleared preferences are written, so data = true is
                // published only after sign-out and the wipe have finished.
                model.appDataStore.context.dataStore.edit { it.clear() }
                model._deleteUser.value = UIState(data = true)
            }
            is Resource.Error -> model._deleteUser.value = UIState(error = value.errorMessage)
        }
    }
}
