/*
 * Backs a two-product paywall screen. It reads a location key from saved state and maps it to a
 * paywall id for fetching products through the billing manager. Purchase and restore also go
 * through that manager, and the data store marks the user premium when they succeed. It also
 * collects top artists from a repository and turns their image URLs into four shuffled rows for an
 * animated carousel. Both results are published as Compose state wrapped in UIState, which starts
 * as loading until getProducts or getTopArtists is called.
 */
package com.ixlador.app.pages.paywall.twoproduct.viewmodel

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.AdaptyManager
import app.db.AppDataStore
import app.network.Resource
import app.network.SpotifyRepository
import app.paywall.PaywallIdMapper
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaywallUIData
import com.ixlador.app.pages.paywall.twoproduct.data.AnimatedCarouselImagesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val adaptyManager: AdaptyManager,
    private val appDataStore: AppDataStore,
    private val spotifyRepository: SpotifyRepository,
) : ViewModel() {
    /**
     * A missing argument falls back to an empty string, which is still passed to
     * PaywallIdMapper.map.
     */
    private val location: String = savedStateHandle.get<String>("location") ?: ""

    fun getLocation() = location

    private val _products = mutableStateOf(UIState<PaywallUIData>(true))
    val products: MutableState<UIState<PaywallUIData>> = _products

    private val _topArtists =
        mutableStateOf(UIState<AnimatedCarouselImagesData>(true))
    val topArtists: MutableState<UIState<AnimatedCarouselImagesData>> = _topArtists

    fun purchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        onSuccess: () -> Unit,
        onError: (AdaptyError?) -> Unit
    ) {
        adaptyManager.purchase(
            activity, product, {
                // The premium flag is written in a launched coroutine, so onSuccess runs before
                // that write is guaranteed to finish.
                viewModelScope.launch { appDataStore.setUserPremium(true) }
                onSuccess()
            },
            onError
        )
    }

    fun restore(
        isPremium: (success: Boolean) -> Unit,
        onError: (AdaptyError?) -> Unit
    ) {
        adaptyManager.restore(
            { premium ->
                if (premium) viewModelScope.launch { appDataStore.setUserPremium(true) }
                // The callback receives both true and false, but only true is persisted; a false
                // restore never clears a stored premium flag.
                isPremium(premium)
            },
            onError
        )
    }

    fun getProducts() {
        // Resetting to loading first lets a repeated call show progress again before the new
        // result arrives.
        _products.value = UIState(isLoading = true)
        adaptyManager.fetchPaywallProducts(
            PaywallIdMapper.map(location), false,
            { products ->
                _products.value = UIState(isLoading = false, data = products)
            },
            {
                // A null error message becomes an empty error string.
                _products.value =
                    UIState(isLoading = false, error = it.message ?: "")
            }
        )
    }

    fun getTopArtists() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces the whole state, so the latest result wins.
            spotifyRepository.getTopArtists().collect { result ->
                when (result) {
                    is Resource.Loading -> _topArtists.value = UIState(isLoading = true)

                    is Resource.Success -> {
                        // Artists with no image are dropped. For example, 10 artists with 8 images
                        // give four rows of the same 8 URLs, each in its own random order.
                        val images = result.data.items
                            .mapNotNull { it.images?.firstOrNull()?.url }

                        _topArtists.value = UIState(
                            isLoading = false,
                            data = AnimatedCarouselImagesData(
                                line1ArtistImages = images.shuffled(),
                                line2ArtistImages = images.shuffled(),
                                line3ArtistImages = images.shuffled(),
                                line4ArtistImages = images.shuffled()
                            )
                        )
                    }

                    is Resource.Error -> _topArtists.value =
                        UIState(isLoading = false, data = AnimatedCarouselImagesData())

                    // An Error result, handled just above, yields empty carousel data with no
                    // error text. Idle leaves the current state unchanged.
                    Resource.Idle -> Unit
                }
            }
        }
    }
}
