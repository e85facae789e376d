package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

/** The app's hold on Mixpanel: who the user is and what they did. */
class MixpanelApi(val mixpanel: MixpanelAPI) {
    fun setUserId(id: String) = mixpanel.identify(id)

    fun track(event: String, properties: Map<String, Any?>) = mixpanel.trackMap(event, properties)
}
