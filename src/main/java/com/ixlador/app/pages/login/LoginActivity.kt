/*
 * The screen renders LoginRoute bound to LoginViewModel and routes the button tap to signIn. The
 * Spotify response's code goes to the view model, which calls onLoggedIn with the backend token.
 * That coroutine writes the token first, then the logged-in flag, and only after both does it
 * replace the task with the next screen.
 */
package com.ixlador.app.pages.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import app.db.AppDataStore
import app.db.SetAuthTokenEdit
import app.db.dataStore
import app.ui2.LoginRoute
import com.ixlador.app.R
import com.ixlador.app.pages.analyze.view.AnalyzeActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme
import utils.showToast

/**
 * Spotify sign-in: the authorization page hands a code, the backend exchanges it for its auth
 * token, and the token and the logged-in flag are stored before the analysis or the main screen opens.
 */
@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    /**
     * Injected by Hilt during super.onCreate; it is read only in onLoggedIn, well after that
     * point.
     */
    @Inject
    lateinit var dataStore: AppDataStore

    /**
     * Scoped to this activity, so the loading flag the login screen reads survives a rotation
     * while the Spotify page is open.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(false, false) {
                LoginRoute(viewModel, onClick = ::signIn)
            }
        }
    }

    /**
     * Loading starts before the authorization page opens, so the screen stays dimmed while it is
     * shown. A response without a code, such as a cancel or an error, lowers the flag here,
     * because the view model never runs. With a code, the view model both clears the flag and
     * reports errors.
     */
    private fun signIn() {
        viewModel.startLoading()
        AuthorizationClient.authorize(this, AuthorizationRequest(CLIENT_ID, REDIRECT_URI)) { response ->
            val code = response.code
            if (code == null) {
                viewModel.loginFailed()
                showToast(R.string.problem_occurred)
            } else {
                viewModel.login(code, onSuccess = ::onLoggedIn, onError = { showToast(R.string.problem_occurred) })
            }
        }
    }

    private fun onLoggedIn(authToken: String) {
        lifecycleScope.launch {
            // The token is stored before the logged-in flag, so any screen that sees the flag set
            // also finds the token.
            dataStore.context.dataStore.edit(SetAuthTokenEdit(authToken))
            dataStore.setLoggedIn(true)
            // After the onboarding the analysis comes first; a returning listener goes straight to main.
            val next = if (intent.getBooleanExtra("is_from_onboarding", true)) AnalyzeActivity::class.java else MainActivity::class.java
            // An intent with no is_from_onboarding extra counts as coming from the onboarding and
            // leads to AnalyzeActivity. NEW_TASK with CLEAR_TASK drops this activity and
            // everything below it, so Back on the next screen does not return to login.
            startActivity(Intent(this@LoginActivity, next).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    private companion object {
        const val CLIENT_ID = "com.ixlador.app"
        const val REDIRECT_URI = "com.ixlador.app://login"
    }
}
