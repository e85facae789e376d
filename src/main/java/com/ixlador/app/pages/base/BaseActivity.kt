/*
 * Base class for the app's screens that gets logging, data storage and Adapty billing injected by
 * Hilt. In onCreate it starts collecting the shared auth state through AuthStateCollector, and it
 * saves the premium status that Adapty reports into the data store. requestReview asks Google Play
 * for an in-app review dialog.
 */
package com.ixlador.app.pages.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.EventLogger
import billing.AdaptyManager
import app.db.AppDataStore
import app.network.AuthStateHolder
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var appDataStore: AppDataStore

    @Inject
    lateinit var adaptyManager: AdaptyManager

    fun requestReview() {
        val manager = ReviewManagerFactory.create(applicationContext ?: this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // The review dialog is launched only when the request succeeds; a failed request
                // is dropped without notice.
                manager.launchReviewFlow(this, reviewInfo)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // This runs in lifecycleScope, so collection stops when this activity is destroyed.
            AuthStateHolder.authState.collect(AuthStateCollector(this@BaseActivity))
        }

        // Persist the premium status reported by Adapty
        adaptyManager.checkPremiumStatus { isPremium ->
            lifecycleScope.launch {
                // The callback is not a coroutine, so the store write is launched in
                // lifecycleScope.
                appDataStore.setUserPremium(isPremium)
            }
        }
    }
}
