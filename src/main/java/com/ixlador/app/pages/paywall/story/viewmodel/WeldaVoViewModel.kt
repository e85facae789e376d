/*
 * Holds the product-loading state for a story paywall screen and passes purchases to the billing
 * manager. getProducts resets the observable state to loading, then replaces it with data or an
 * error from the manager's callbacks. purchase marks the user as premium in the data store on
 * success before it calls the caller's success callback.
 */
package com.ixlador.app.pages.paywall.story.viewmodel

import billing.AdaptyManager
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.db.AppDataStore
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.paywall.PaywallIdMapper

@HiltViewModel
class WeldaVoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val adaptyManager: AdaptyManager,
    private val appDataStore: AppDataStore,
) : ViewModel() {

    /**
     * This is read once from the navigation arguments, and a missing value becomes an empty
     * string. getProducts maps it whenever no story location is given.
     */
    val location: String = savedStateHandle.get<String>("location") ?: ""
    private val _products = mutableStateOf(
        UIState<PaywallUIData>(
            isLoading = true,
        )
    )
    /**
     * This is the same state object as _products, and its MutableState type lets callers write to
     * it as well.
     */
    val products: MutableState<UIState<PaywallUIData>> = _products

    fun purchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        onSuccess: () -> Unit,
        onError: (AdaptyError) -> Unit
    ) {
        adaptyManager.purchase(
            activity = activity,
            product = product,
            onSuccess = {
                viewModelScope.launch { appDataStore.setUserPremium(true) }
                onSuccess()
            },
            onError = onError
        )
    }

    fun getProducts(onboardingStoryLocation: String? = null) {
        // Resetting to loading first drops any earlier data or error while the new fetch is in
        // progress.
        _products.value = UIState<PaywallUIData>(
            isLoading = true
        )
        adaptyManager.fetchPaywallProducts(
            // Falls back to the screen's own location when the story location has no mapping
            paywallId = onboardingStoryLocation?.let { PaywallIdMapper.map(it) } ?: PaywallIdMapper.map(
                location
            ),
            eventLoggingEnabled = false,
            onSuccess = { paywallUIData ->
                _products.value = UIState<PaywallUIData>(
                    data = paywallUIData
                )
            },
            onError = { error ->
                _products.value = UIState<PaywallUIData>(
                    error = error.message ?: ""
                )
            }
        )
    }
}
