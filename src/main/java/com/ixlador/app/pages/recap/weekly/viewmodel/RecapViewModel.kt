/*
 * Holds the recap story screen's state as Compose State values, plus StateFlows drawn from the
 * data store and the saved-state handle, and wraps the billing manager's product fetch, purchase
 * and restore. Products are requested once at construction and exposed as a UIState that moves
 * from loading to either data or an error message. Paywall visibility and story pause are linked:
 * showing or hiding the paywall sets the pause flag to the same value, while the activity's
 * lifecycle sets it directly. setEventParams must run before events are logged with
 * locationForEvent, otherwise the location is empty.
 */
package com.ixlador.app.pages.recap.weekly.viewmodel

import analytics.EventLogger
import app.paywall.PaywallIdMapper
import billing.AdaptyManager
import app.db.AppDataStore
import app.db.dataStore
import app.db.markMonthlySeen
import app.db.markWeeklySeen
import app.db.markYearlySeen
import app.recap.RecapData
import app.recap.RecapPeriod
import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class RecapViewModel @Inject constructor(
    internal val appDataStore: AppDataStore,
    private val savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val adaptyManager: AdaptyManager
) : ViewModel() {

    /**
     * With SharingStarted.Lazily, collection begins at the first subscriber and then lasts as long
     * as viewModelScope; until the data store emits, these read false and an empty name.
     */
    val isUserPremium = appDataStore.syncEnabledFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val userName = appDataStore.displayNameFlow.stateIn(viewModelScope, SharingStarted.Lazily, "")

    /**
     * Stays null until the handle holds a RecapData under the "recap_data" key.
     */
    val recapData = savedStateHandle.getStateFlow<RecapData?>("recap_data", null)

    /**
     * Each flag pairs a private MutableState with a read-only State view, so only this class's
     * setters change it.
     */
    private val _isPaywallDialogVisible = mutableStateOf(false)
    val isPaywallDialogVisible: State<Boolean>

        get() = _isPaywallDialogVisible

    private val _isHelpVisible = mutableStateOf(false)
    val isHelpVisible: State<Boolean>

        get() = _isHelpVisible

    private val _isStoryPaused = mutableStateOf(false)
    val isStoryPaused: State<Boolean>

        get() = _isStoryPaused

    /**
     * Starts as loading so the UI shows a loading state before the fetch launched in init answers.
     */
    private val _products = mutableStateOf<UIState<PaywallUIData>>(UIState(isLoading = true))
    val products: MutableState<UIState<PaywallUIData>>

        get() = _products

    private val _timeIntervalForEvent = mutableStateOf("")
    val timeIntervalForEvent: State<String>

        get() = _timeIntervalForEvent

    private val _locationForEvent = mutableStateOf("")
    val locationForEvent: State<String>

        get() = _locationForEvent

    /**
     * Runs once per view model instance, so a configuration change does not fetch the products
     * again.
     */
    init {
        fetchProducts()
    }

    /**
     * Properties default to an empty map, so callers may pass only an event name.
     */
    fun logEvent(eventName: String, properties: Map<String, Any> = mutableMapOf()) {
        eventLogger.log(eventName, properties)
    }

    fun purchase(activity: Activity, product: AdaptyPaywallProduct, onSuccess: () -> Unit, onError: (AdaptyError) -> Unit) {
        // setUserPremium is launched and not awaited, so onSuccess runs before the purchase is
        // saved.
        adaptyManager.purchase(activity, product, {
            // The save coroutine belongs to viewModelScope and is cancelled if the view model is
            // cleared before it finishes.
            viewModelScope.launch {
                PurchaseDataSaver(this@RecapViewModel).save()
            }
            onSuccess()
        }, onError)
    }

    fun restore(isPremium: (Boolean) -> Unit, onError: (AdaptyError) -> Unit) {
        // Data is saved only when restore reports premium; isPremium receives the flag in either
        // case, right after the save is launched.
        adaptyManager.restore({ premium ->
            if (premium) {
                viewModelScope.launch {
                    RestoreDataSaver(this@RecapViewModel).save()
                }
            }
            isPremium(premium)
        }, onError)
    }

    fun setEventParams(recapPeriod: RecapPeriod) {
        // The when is used as a value, so it must cover every RecapPeriod; for example MONTHLY
        // gives "monthly" and "recap_story_monthly".
        val (timeInterval, location) = when (recapPeriod) {
            RecapPeriod.WEEKLY ->
                "weekly" to "recap_story_weekly"

            RecapPeriod.MONTHLY ->
                "monthly" to "recap_story_monthly"

            RecapPeriod.YEARLY ->
                "yearly" to "recap_story_yearly"
        }

        _timeIntervalForEvent.value = timeInterval
        _locationForEvent.value = location
    }

    fun setHelpDialogVisible(visible: Boolean) {
        _isHelpVisible.value = visible
    }

    fun setPaywallDialogVisible(visible: Boolean) {
        _isPaywallDialogVisible.value = visible
        // Showing the paywall pauses the story and hiding it resumes the story, whatever the pause
        // state was before.
        setStoryPaused(visible)
    }

    fun setRecapSeen(recapPeriod: RecapPeriod) {
        // The DataStore edit runs in a launched coroutine, so callers return before the period's
        // seen mark is stored.
        viewModelScope.launch {
            when(recapPeriod) {
                RecapPeriod.WEEKLY -> appDataStore.context.dataStore.edit { it.markWeeklySeen() }
                RecapPeriod.MONTHLY -> appDataStore.context.dataStore.edit { it.markMonthlySeen() }
                RecapPeriod.YEARLY -> appDataStore.context.dataStore.edit { it.markYearlySeen() }
            }
        }
    }

    fun setStoryPaused(paused: Boolean) {
        _isStoryPaused.value = paused
    }

    fun fetchProducts() {
        // Resetting to loading first means a retry shows loading rather than the previous data or
        // error.
        _products.value = UIState(isLoading = true)
        // On failure the message falls back to an empty string when the AdaptyError has none, so
        // the error text can be empty while isLoading is false.
        adaptyManager.fetchPaywallProducts(
            paywallId = PaywallIdMapper.map("story_alltime"),
            eventLoggingEnabled = true,
            onSuccess = { paywall ->
                _products.value = UIState(isLoading = false, data = paywall)
            },
            onError = { error ->
                _products.value = UIState(isLoading = false, error = error.message ?: "")
            }
        )
    }
}
