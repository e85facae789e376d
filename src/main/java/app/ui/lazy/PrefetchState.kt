package app.ui.lazy

import java.util.ArrayList

/**
 * Holds the current [LazyPrefetcher] and hands out prefetch requests for item indices.
 *
 * @param prefetchScheduler The scheduler for prefetch work, or null
 * @param onNestedPrefetch Callback through which nested layouts may request prefetches
 */
class PrefetchState constructor(
    val prefetchScheduler: PrefetchScheduler? = null,
    val onNestedPrefetch: (NestedPrefetchScope.() -> Unit)? = null
) {
    var currentPrefetch: LazyPrefetcher? = null
    val requestQueue = RequestQueue()

    /**
     * Creates a prefetch request and schedules it on the current [LazyPrefetcher].
     *
     * @param index The index to compose and measure
     * @param constraints The measurement constraints to apply
     *
     * @return A [PrefetchRequest] handle, or [NoopRequest] if no prefetcher is set
     */
    fun requestPrefetch(index: Int, constraints: Long): PrefetchRequest {
        // Without a prefetcher, the shared NoopRequest is returned and nothing is scheduled.
        val prefetchRequest = currentPrefetch?.let {
            // The request goes to the prefetcher's own scheduler, not to prefetchScheduler, as
            // soon as it is created.
            it.PrefetchRequestImpl(index, constraints, requestQueue).also { request -> it.scheduler.schedule(request) }
        } ?: NoopRequest

        return prefetchRequest
    }

    /**
     * Collects prefetch requests made by nested lazy layouts; they are not scheduled here.
     */
    inner class NestedPrefetchCollector : NestedPrefetchScope {
        val pendingRequests = ArrayList<PrefetchRequest>()

        override fun schedulePrefetch(index: Int) {
            // Without a prefetcher, nothing is added. Requests use nestedPrefetchConstraints and
            // the shared requestQueue but are not scheduled.
            pendingRequests += currentPrefetch?.PrefetchRequestImpl(index, nestedPrefetchConstraints, requestQueue)
                ?: return
        }
    }

    /**
     * Handle of a prefetch request.
     */
    interface PrefetchRequest {
        fun expedite()

        fun cancel()
    }
}
