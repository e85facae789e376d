package app.callbacks

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import android.content.Intent
import billing.AdaptyManager
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import guard.Guard
import media.EventFlags
import media.TrackRowContent
import runtime.Callback
import util.ListenerSet

/**
 * What first and second hold depends on which interface method is called. Each method casts them
 * to the types its caller supplied, and a mismatch throws ClassCastException.
 */
class TaskCallbackAdapter(val first: Any?, val second: Any?) : Guard.CriticalSection<Any?>, Callback,
    OnCompleteListener<Any?>, Continuation<Any?, Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    ResultCallback<List<AdaptyPaywallProduct>> {

    /**
     * Stores the success handler as first and the error handler as second, matching the casts in
     * onResult.
     */
    constructor(
        onSuccess: (AdaptyManager.Products) -> Unit,
        onError: (AdaptyError) -> Unit,
    ) : this(onSuccess as Any?, onError as Any?)

    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val analyticsListener = listener as AnalyticsListener
        val events = AnalyticsListener.Events(flags, (first as AnalyticsCollector).eventTimes)
        analyticsListener.onEvents(second as TrackRowContent, events)
    }

    override fun execute(): Any? {
        (first as Uploader).eventStore.recordSuccess(second as Iterable<*>)
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.b(first as EnhancedIntentService, second as Intent, task)
    }

    override fun onResult(result: AdaptyResult<List<AdaptyPaywallProduct>>) {
        when (result) {
            is AdaptyResult.Success -> {
                val products = result.value
                // find returns null when no product has this id, so any slot of the selection may
                // be null. A duplicate id yields its first match.
                val proweekProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.weeklyfree"
                }
                val promonthProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.monthlyfree"
                }

                val proyearOfferProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.yearlyoffer"
                }

                val proyearProduct = products.find {
                    it.vendorProductId == "com.ixlador.app.yearly"
                }
                // The slot order here must match the parameter order of the selection type, since
                // all four are positional and share one type.
                val selection = AdaptyManager.Products(proweekProduct, promonthProduct, proyearOfferProduct, proyearProduct)
                products.toString()
                (first as (AdaptyManager.Products) -> Unit)(selection)
            }
            is AdaptyResult.Error -> {
                (second as (AdaptyError) -> Unit)(result.error)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.d(first as ConfigFetchHandler, second as HashMap<String, String>, task)
    }
}
