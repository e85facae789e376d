/*
 * Prepares app state on the splash screen. It activates Remote Config and then tags the Adapty
 * profile with the price test variant. It preloads two paywalls unless sync is enabled, runs the
 * backend and Firebase anonymous logins at the same time, and gives Mixpanel and Adapty a user ID
 * that persists. Callers resume through callbacks: fetchRemoteConfig calls onSuccess whether the
 * fetch succeeds or fails, and each login path skips network work when a stored token or a
 * signed-in Firebase user already exists. The auth token and user ID are kept in the DataStore
 * reached through appDataStore's context.
 */
package com.ixlador.app.pages.splash

import analytics.MixpanelApi
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfileParameters
import com.adapty.utils.AdaptyResult
import app.callbacks.ResultAdapter
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ixlador.app.pages.splash.data.AnonymousLoginResponse
import config.ReviewConfig
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.SetUserIdEdit
import app.db.dataStore
import app.network.LoginAnonymouslyJob
import app.network.Resource
import app.network.SpotifyRepository
import androidx.datastore.preferences.core.edit
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * spotifyRepository supplies the api connector for the backend login, appDataStore supplies the
 * stored flows and context for edits, and mixpanelAPI receives the user ID.
 */
class RoutingViewModel(
    private val spotifyRepository: SpotifyRepository,
    private val appDataStore: AppDataStore,
    private val mixpanelAPI: MixpanelApi,
) : ViewModel() {
    fun fetchRemoteConfig(onSuccess: () -> Unit) {
        // Posting to the main looper delays the fetch until a later turn of the main thread, so
        // the Task listeners are attached from the main thread even when the caller is on another
        // thread.
        Handler(Looper.getMainLooper()).post {
            activateRemoteConfig(onSuccess)
        }
    }

    private fun activateRemoteConfig(onSuccess: () -> Unit) {
        // A successful task reaches only the complete listener's branch and a failed task only the
        // failure listener, so one fetch does not call onSuccess from both.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                // A failed fetch completes too; the failure listener routes for it.
                if (task.isSuccessful) onRemoteConfigFetchComplete(onSuccess, task)
            }
            .addOnFailureListener { exception ->
                onRemoteConfigFetchFailed(onSuccess, exception)
            }
    }

    /**
     * The attribute is sent after activation, and onSuccess runs without waiting for Adapty's
     * reply, so routing never waits on the profile update.
     */
    private fun onRemoteConfigFetchComplete(onSuccess: () -> Unit, task: Task<Boolean>) {
        // Update Adapty profile with the price A/B test variant
        val params = AdaptyProfileParameters.Builder()
            .withCustomAttribute(
                "andPriceMarch25ABTest",
                ReviewConfig.priceAbTestVariant
            )
            .build()
                
        // The empty callback discards the update result, including any error.
        Adapty.updateProfile(params) { }
        
        onSuccess.invoke()
    }

    private fun onRemoteConfigFetchFailed(onSuccess: () -> Unit, exception: Exception) {
        // Routing goes on with whatever values Remote Config held before this fetch, which are the
        // previously activated values or the in-app defaults.
        onSuccess.invoke()
    }

    fun loadPaywalls() {
        viewModelScope.launch {
            // first() reads the current stored value once and stops collecting.
            val syncEnabled = appDataStore.syncEnabledFlow.first()
            if (!syncEnabled) {
                // Both paywalls are requested ahead and their products and view configurations
                // cached for PaywallUi. The requests are skipped when sync is enabled.
                Adapty.getPaywall("gps_default") { cachePaywall("gps_default", it) }
                Adapty.getPaywall("gps_special_offer") { cachePaywall("gps_special_offer", it) }
            }
        }
    }

    private fun cachePaywall(paywallType: String, result: AdaptyResult<AdaptyPaywall>) {
        // A failed paywall request is dropped with no retry, and product loading starts only on
        // success.
        if (result is AdaptyResult.Success) {
            Adapty.getPaywallProducts(result.value, ResultAdapter(2, paywallType, result.value))
        }
    }

    /**
     * This resumes through a success response, an already stored token or an error answer, so the
     * route goes on without a token after a failed login.
     */
    suspend fun loginAnonWithBackend() =
        suspendCancellableCoroutine<Unit> { continuation ->
            loginAnonymously(onSuccess = {
                continuation.resume(Unit)
            })
        }

    /**
     * The suspend call resumes with the Firebase user or throws the sign-in exception; a null
     * exception from the task becomes a generic "Unknown error" exception.
     */
    suspend fun loginAnonWithFirebase() =
        suspendCancellableCoroutine<FirebaseUser?> { continuation ->
            loginWithFirebase(
                onSuccess = { user ->
                    continuation.resume(user)
                },
                onError = { exception ->
                    continuation.resumeWithException(
                        exception ?: Exception("Unknown error")
                    )
                },
            )
        }

    /**
     * Both logins run at the same time. onComplete runs after both finish; an exception is printed
     * and the route goes on.
     */
    fun performLoginOperations(onComplete: () -> Unit) {
        viewModelScope.launch {
            try {
                val loginBackend = async { loginAnonWithBackend() }
                val loginFirebase = async { loginAnonWithFirebase() }
                // Execution reaches onComplete only after both continuations have resumed. The
                // backend login resumes when a token is already stored, on a successful response,
                // and on an error response.
                awaitAll(loginBackend, loginFirebase)
                onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                onComplete()
            }
        }
    }

    private fun loginAnonymously(onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val authToken = appDataStore.authTokenFlow.first()
            // An empty string means no token has been stored yet.
            if (authToken.isNotEmpty()) {
                // An auth token is already stored, no new login needed
                onSuccess.invoke()
                return@launch
            }

            val loginAnonymouslyJob = LoginAnonymouslyJob(
                spotifyRepository
            )
            // Emissions that are neither Resource.Success nor Resource.Error fall through
            // emitLoginResponse without resuming anything.
            spotifyRepository.apiConnector.callService(loginAnonymouslyJob)
                .collect {
                    // Every emitted resource is passed on. Resource.Success stores a token and
                    // resumes; Resource.Error resumes without one.
                    emitLoginResponse(it, onSuccess)
                }
        }
    }

    private fun loginWithFirebase(
        onSuccess: (FirebaseUser?) -> Unit,
        onError: (Exception?) -> Unit,
    ) {
        val currentFirebaseUser = Firebase.auth.currentUser
        // A session that is already signed in is reused as it is, so no new anonymous account is
        // created on each launch.
        if (currentFirebaseUser != null) {
            onSuccess(currentFirebaseUser)
        } else {
            Firebase.auth.signInAnonymously()
                .addOnCompleteListener { task ->
                    onLoginWithFirebaseComplete(onSuccess, onError, task)
                }
        }
    }

    private suspend fun emitLoginResponse(
        response: Resource<AnonymousLoginResponse>,
        onSuccess: () -> Unit,
    ) {
        if (response is Resource.Success) {
            val authToken = response.data.auth_token
            // The token is written before onSuccess runs, so it is already stored by the time the
            // caller resumes, and the next launch takes the early return in loginAnonymously.
            appDataStore.context.dataStore.edit(SetAuthTokenEdit(authToken))
            onSuccess.invoke()
        } else if (response is Resource.Error) {
            onSuccess.invoke()
        }
    }

    private fun onLoginWithFirebaseComplete(
        onSuccess: (FirebaseUser?) -> Unit,
        onError: (Exception?) -> Unit,
        task: Task<AuthResult>,
    ) {
        if (task.isSuccessful) {
            // After a successful sign-in, the auth instance's current user is the account that was
            // just signed in.
            val user = Firebase.auth.currentUser
            onSuccess(user)
        } else {
            onError(task.exception)
        }
    }

    fun setUserID() {
        viewModelScope.launch {
            // Reuse the stored user ID, or create and store a new one
            appDataStore.userIdFlow.firstOrNull()?.let {
                mixpanelAPI.setUserId(it)
                Adapty.identify(it) {}
            } ?: run {
                val newUUID = UUID.randomUUID().toString()
                // The new ID is stored before it is sent out. For example, the first launch
                // creates and saves a UUID, and every later launch reads that same value in the
                // branch above, so Mixpanel and Adapty keep seeing one identity.
                appDataStore.context.dataStore.edit(SetUserIdEdit(newUUID))
                mixpanelAPI.setUserId(newUUID)
                Adapty.identify(newUUID) {}
            }
        }
    }
}
