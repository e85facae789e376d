/*
 * Shows a black splash with the icon and name, then sends the user to the first screen. onCreate
 * starts paywall loading and sets the user ID. It then chains login operations into a remote
 * config fetch through callbacks. Only after that fetch finishes does it wait out the rest of a
 * one-second minimum and pick a destination from appDataStore flags. Every branch finishes this
 * activity, so Back does not return to the splash.
 */
package com.ixlador.app.pages.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixlador.app.R
import com.ixlador.app.pages.login.LoginActivity
import com.ixlador.app.pages.main.view.MainActivity
import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {
    /**
     * Set in onCreate and used to measure how long login and config took.
     */
    private var launchTime: Long = 0
    private val routingViewModel: RoutingViewModel by viewModels()

    private val minSplashTimeMs = 1000L // 1 second

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Taken before the async work starts, so the elapsed time covers the whole startup chain.
        launchTime = System.currentTimeMillis()
        setContent {
            // The splash: the app's icon and name while the logins and the route run.
            Column(
                Modifier.fillMaxSize().background(Color.Black),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painterResource(R.drawable.splash_icon), null)
                Image(painterResource(R.drawable.app_text_icon), null)
            }
        }
        // Load paywalls
        routingViewModel.loadPaywalls()
        routingViewModel.setUserID()
        // Handle login operations, then fetch the remote config and route
        routingViewModel.performLoginOperations {
            routingViewModel.fetchRemoteConfig {
                // Example: if the chain took 300 ms, the coroutine waits 700 ms; if it took 1200
                // ms, it routes at once.
                val elapsedTime = System.currentTimeMillis() - launchTime
                // lifecycleScope cancels the wait and the store reads if the activity is
                // destroyed.
                lifecycleScope.launch {
                    if (elapsedTime < minSplashTimeMs) {
                        delay(minSplashTimeMs - elapsedTime)
                    }
                      // Onboarding is checked first, so a logged-in user who has not finished
                      // onboarding still goes there.
                      if(!appDataStore.onboardingDoneFlow.first()) {
                          startActivity(Intent(this@RoutingActivity, OnboardingActivity::class.java).apply {
                              putExtras(bundleOf())
                          })
                          finish()
                          // Ends the coroutine so no later branch starts a second activity.
                          return@launch
                      }
                    if(appDataStore.loggedInFlow.first()){
                        startActivity(Intent(this@RoutingActivity, MainActivity::class.java).apply {
                            putExtras(bundleOf())
                        })
                        finish()
                        return@launch
                    }

                    // Reached only when the user is onboarded and not logged in.
                    if (appDataStore.syncEnabledFlow.first()) {
                        startActivity(Intent(this@RoutingActivity, LoginActivity::class.java).apply {
                            putExtras(bundleOf())
                        })
                    } else {
                        startActivity(Intent(this@RoutingActivity, PaywallUi::class.java).apply {
                            // Tells the paywall it was opened from the splash.
                            putExtras(bundleOf("location" to "splash"))
                        })
                    }
                    finish()
                }
            }
        }
    }
}
