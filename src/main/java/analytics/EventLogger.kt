package analytics

/** Logs the app's analytics events, with their properties, through Mixpanel. */
class EventLogger(private val mixpanelApi: MixpanelApi) {
    fun logEvent(eventName: String, eventParams: Map<String, Any?> = emptyMap()) = mixpanelApi.track(eventName, eventParams)

    fun log(event: String, properties: Map<String, Any?> = emptyMap()) = logEvent(event, properties)
}
