package com.ixlador.app.pages.login

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.LoginWithSpotifyCodeJob
import app.network.Resource
import app.network.SpotifyRepository
import com.ixlador.app.pages.splash.data.AnonymousLoginResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch

class LoginViewModel(private val spotifyRepository: SpotifyRepository) : ViewModel() {
    private val _isLoading = mutableStateOf(false)

    /** True from the button's tap until the code exchange ends; the login screen dims meanwhile. */
    val isLoading: State<Boolean> = _isLoading

    fun startLoading() {
        _isLoading.value = true
    }

    /**
     * Exchanges Spotify's authorization code for the backend's auth token. The answer is a raw
     * body of the same shape as the anonymous login's, {id, auth_token}.
     */
    fun login(code: String, onSuccess: (authToken: String) -> Unit, onError: () -> Unit) {
        viewModelScope.launch {
            spotifyRepository.apiConnector.callService(LoginWithSpotifyCodeJob(spotifyRepository, code)).collect { result ->
                _isLoading.value = result is Resource.Loading
                when (result) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> loginResponse.fromJson(result.data.string())?.let { onSuccess(it.auth_token) } ?: onError()
                    else -> onError()
                }
            }
        }
    }

    fun loginFailed() {
        _isLoading.value = false
    }

    private companion object {
        val loginResponse = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(AnonymousLoginResponse::class.java)
    }
}
