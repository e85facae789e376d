/*
 * Holds the paywall state: a product-loading UI state, the location read from saved state, and
 * purchase and restore calls routed through AdaptyManager. Loading resets the state, then fills it
 * with the data or an error message.
 */
package com.ixlador.app.pages.paywall.splashpaywall.viewmodel

import androidx.compose.runtime.mutableStateOf
import app.db.AppDataStore
import app.paywall.PaywallIdMapper
import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import kotlinx.coroutines.launch
import billing.AdaptyManager

class PaywallSplashViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val adaptyManager: AdaptyManager,
    private val appDataStore: AppDataStore
) : ViewModel() {
    /**
     * A missing location falls back to an empty string, which still goes to PaywallIdMapper.map and into
     * the event params.
     */
    val location: String = savedStateHandle.get<String>("location") ?: ""

    /**
     * Starts as loading, so the screen shows progress before the first fetch.
     */
    private val _products = mutableStateOf(UIState<PaywallUIData>(isLoading = true))
    val products = _products

    fun purchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        onSuccess: () -> Unit,
        onError: (AdaptyError) -> Unit,
    ) {
        adaptyManager.purchase(activity, product,{
            // The premium write is launched and not awaited, so onSuccess may run before the store
            // is updated.
            viewModelScope.launch { appDataStore.setUserPremium(true) }
            onSuccess()
        },onError)
    }

    fun restore(
        isPremium: (Boolean) -> Unit,
        onError: (AdaptyError) -> Unit,
    ) {
        // Only a true result is written to the store; false leaves it unchanged, and isPremium
        // gets the result either way.
        adaptyManager.restore({ premium ->
            if (premium) {
                viewModelScope.launch { appDataStore.setUserPremium(true) }
            }
            isPremium(premium)
        },onError)
    }


    fun loadProducts() {
        // Resetting first clears any earlier data or error, so a repeated call shows loading
        // again.
        _products.value = UIState(isLoading = true)
        adaptyManager.fetchPaywallProducts(PaywallIdMapper.map(location),  false,{
            _products.value =  UIState(isLoading = false, data = it)
        }, {
            _products.value =  UIState(isLoading = false, error = it.message ?: "")
        })
    }
}
