package handlers

import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import utils.PaywallCache

/**
 * The view configuration of a paywall fetched ahead, kept in PaywallCache under its
 * [paywallType]; its paywall and products are there already (app.callbacks.ResultAdapter kind 2).
 */
class ViewConfigurationCallback(private val paywallType: String) : ResultCallback<AdaptyUI.LocalizedViewConfiguration> {
    override fun onResult(result: AdaptyResult<AdaptyUI.LocalizedViewConfiguration>) {
        if (result !is AdaptyResult.Success) return
        when (paywallType) {
            "gps_default" -> PaywallCache.viewConfig = result.value
            "gps_special_offer" -> PaywallCache.specialViewConfig = result.value
        }
    }
}
