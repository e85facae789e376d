/*
 * Copies each Resource from the current-user request into the view model's me state. A Success may
 * carry a null MeResponse, which is passed through as null data.
 */
package com.ixlador.app.pages.profile.viewmodel

import app.network.Resource
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.profile.api.response.MeResponse
import kotlinx.coroutines.flow.FlowCollector

class MeCollector(private val model: ProfileViewModel
) : FlowCollector<Resource<MeResponse?>> {

    override suspend fun emit(value: Resource<MeResponse?>) {
        // Idle makes no change, so me keeps its previous value.
        when (value) {
            is Resource.Loading -> model._me.value = UIState(isLoading = true)
            is Resource.Success -> model._me.value = UIState(data = value.data)
            is Resource.Idle -> {}
            is Resource.Error -> model._me.value = UIState(error = value.errorMessage)
        }
    }
}
