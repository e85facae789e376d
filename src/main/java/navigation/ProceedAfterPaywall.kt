package navigation

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.db.dataStore
import app.db.markOnboardingDone
import com.ixlador.app.pages.base.BaseActivity
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity

/**
 * Leaves the onboarding's paywall, marking the onboarding done: home when it was closed, the
 * Spotify sign-in after a purchase. The new screen starts a task of its own.
 */
suspend fun proceedAfterPaywall(activity: BaseActivity, navigateToHome: Boolean) {
    activity.appDataStore.context.dataStore.edit { it.markOnboardingDone() }
    val next = if (navigateToHome) MainActivity::class.java else LoginActivity::class.java
    activity.startActivity(Intent(activity, next).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    })
    activity.finish()
}
