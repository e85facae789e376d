package app.callbacks

import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.ui.internal.ui.PaywallViewModel
import com.adapty.ui.internal.utils.EventCallback
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.ixlador.app.pages.splash.RoutingViewModel
import extractor.Extractor
import extractor.ExtractorsFactory
import guard.Guard
import handlers.TypedCallback
import health.DroppedEvent
import media.Format
import paywall.PaywallStore
import source.LoadData
import source.MediaFactory
import source.SourceListener
import subtitle.SubtitleExtractor
import util.Consumer

// [kind] selects the behaviour where several call sites share one interface method.
class ResultAdapter(val kind: Int, val first: Any?, val second: Any?) : Guard.CriticalSection<Any?>,
    OnCompleteListener<Any?>, ResultCallback<Any>, ExtractorsFactory, Consumer<Any?> {

    /**
     * Reports the load data for the target's window index and period id to the listener passed in.
     */
    override fun accept(value: Any?) {
        val listener = value as SourceListener
        val target = first as SourceListener.Target
        val windowIndex = target.windowIndex
        val loadData = second as LoadData
        listener.onEvent(windowIndex, target.periodId, loadData)
    }

    override fun createExtractors(): Array<Extractor> {
        val factory = first as MediaFactory
        val parserFactory = factory.parserFactory
        val format = second as Format
        // Always returns exactly one extractor: a subtitle extractor when the parser factory
        // supports the format, otherwise an extractor for the unsupported format.
        return arrayOf<Extractor>(
            if (parserFactory.supports(format)) SubtitleExtractor(factory.parserFactory.create(format), null)
            else MediaFactory.UnsupportedExtractor(format)
        )
    }

    override fun execute(): Any? {
        val uploader = first as Uploader
        // Each entry records count dropped events under its key, all with the invalid-payload
        // reason. An empty map records nothing.
        for ((key, count) in second as HashMap<String, Int>) {
            uploader.metrics.recordLoss(count.toLong(), key, DroppedEvent.Reason.INVALID_PAYLOD)
        }
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        RoutingViewModel.onLoginWithFirebaseComplete(first as (Throwable?) -> Unit, second as (String) -> Unit, task)
    }

    override fun onResult(result: AdaptyResult<Any>) {
        // Kind 2 caches products for the named paywall type and then requests its view
        // configuration; every other kind delegates to the view model.
        when (kind) {
            2 -> {
                val paywallType = first as String
                val paywall = second as AdaptyPaywall
                if (result is AdaptyResult.Success) {
                    val products = result.value as List<AdaptyPaywallProduct>
                    // Only these two paywall types are cached. Any other type still gets its view
                    // configuration requested but keeps no product list.
                    if (paywallType == "gps_default") {
                        PaywallStore.defaultProducts = products
                    } else if (paywallType == "gps_special_offer") {
                        PaywallStore.specialOfferProducts = products
                    }
                    // Доступ к продуктам SUCCESS
                    AdaptyUI.getViewConfiguration(paywall, TimeInterval.INFINITE, TypedCallback(paywallType, 3))
                } else if (result is AdaptyResult.Error) {
                }
            }
            else -> {
                PaywallViewModel.b(first as PaywallViewModel, second as EventCallback, result as AdaptyResult<Nothing>)
            }
        }
    }
}
