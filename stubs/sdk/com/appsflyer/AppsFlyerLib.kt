// Stand-in for AppsFlyer's attribution SDK (an ad-attribution service, not rebuilt; the served SDK
// needs store-referrer and licence modules that no registry serves). There is no attribution
// service here, so a started app reports that no conversion data could be had.
// Only the members the app calls.
package com.appsflyer

import android.content.Context

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: Map<String, Any>)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(conversionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}

class AppsFlyerLib private constructor() {
    private var listener: AppsFlyerConversionListener? = null

    fun init(devKey: String, listener: AppsFlyerConversionListener?, context: Context): AppsFlyerLib {
        this.listener = listener
        return this
    }

    fun start(context: Context) {
        listener?.onConversionDataFail("No attribution service")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
