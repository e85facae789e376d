/*
 * Sets up app-wide startup and per-activity window styling. onCreate registers the application as
 * its own activity lifecycle observer, then starts the Adapty, OneSignal and AppsFlyer SDKs. Every
 * activity created after that passes through onActivityCreated, which draws its content behind
 * black system bars. AppsFlyer conversion data reaches the nested ConversionListener, which passes
 * it on to Adapty, and onCreate activates Adapty before AppsFlyer starts.
 */
package com.ixlador.app.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.di.GeneratedApplication
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import com.ixlador.app.R
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MustFmApplication : GeneratedApplication(), Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Fixed at true, so both light-appearance assignments below receive false.
        val isDarkMode = true
        val window = activity.window ?: return
        val rootView = activity.findViewById<View>(android.R.id.content) ?: return
        // Lets the window lay out content behind the status and navigation bars instead of
        // insetting it.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // ComponentActivity subclasses use the androidx edge-to-edge helper; any other activity
        // gets an insets listener that returns the insets unchanged, so that listener adds no
        // padding.
        if (activity is ComponentActivity) {
            activity.enableEdgeToEdge()
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                insets
            }
        }
        // Bar backgrounds must be drawn by the window, and translucent status cleared, for the
        // colors set next to take effect.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // These assignments run after enableEdgeToEdge, so the black colors replace whatever bar
        // colors that call chose.
        window.statusBarColor = ContextCompat.getColor(activity, R.color.black)
        window.navigationBarColor = ContextCompat.getColor(activity, R.color.black)

        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Use light icons on the dark status/navigation bars
        windowInsetsController.isAppearanceLightStatusBars = !isDarkMode
        windowInsetsController.isAppearanceLightNavigationBars = !isDarkMode

        // Handle special case for ad activities
        if (listOf("AdActivity", "AppLovinFullscreenActivity").contains(activity.javaClass.simpleName)) {
            // Matching is by simple class name, so a class with either name in any package gets
            // both bar types shown.
            windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        }
    }

    /**
     * This and the following empty callbacks only satisfy the ActivityLifecycleCallbacks
     * interface.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onCreate() {
        super.onCreate()
        // Registered before any activity exists, so the first screen is styled too.
        registerActivityLifecycleCallbacks(this)
        // With observer mode off, Adapty handles purchases itself, and IP address collection stays
        // enabled.
        Adapty.activate(
            applicationContext,
            AdaptyConfig.Builder("YOUR_ADAPTY_PUBLIC_SDK_KEY")
                .withObserverMode(false)
                .withIpAddressCollectionDisabled(false)
                .build()
        )

        Adapty.setLogLevel(AdaptyLogLevel.NONE)

        OneSignal.Debug.logLevel = LogLevel.NONE

        OneSignal.initWithContext(
            this,
            "YOUR_ONESIGNAL_APP_ID",
        )

        // init registers ConversionListener for conversion callbacks, and start, called after it,
        // begins tracking.
        AppsFlyerLib.getInstance().init(
            "YOUR_APPSFLYER_DEV_KEY",
            ConversionListener(),
            this
        );
        AppsFlyerLib.getInstance().start(this)
    }


    /**
     * Only successful conversion data is acted on: it goes to Adapty under the appsflyer source,
     * with an empty completion callback.
     */
    class ConversionListener : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            Adapty.updateAttribution(
                conversionData,
                "appsflyer",
            ) { }
        }

        override fun onConversionDataFail(error: String?) {

        }

        override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {

        }

        override fun onAttributionFailure(error: String?) {
        }
    }
}
