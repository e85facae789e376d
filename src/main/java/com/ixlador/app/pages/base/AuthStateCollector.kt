package com.ixlador.app.pages.base

import android.content.Intent
import app.network.AuthState
import app.network.AuthStateHolder
import com.ixlador.app.pages.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(private val activity: BaseActivity) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        handleAuthState(value)
    }

    private suspend fun handleAuthState(state: AuthState) {
        when (state) {
            // Only UNAUTHENTICATED acts; the flag is cleared before the login screen opens.
            AuthState.UNAUTHENTICATED -> {
                // Handled here once: reset before anything suspends, so the other activities'
                // collectors and the login screen's own see no expired session.
                AuthStateHolder.authState.value = AuthState.AUTHENTICATED
                activity.appDataStore.setLoggedIn(false)
                activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                    putExtra("is_from_onboarding", false)
                    // CLEAR_TOP finishes activities above an existing LoginActivity in its task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }

            else -> return
        }
    }
}
