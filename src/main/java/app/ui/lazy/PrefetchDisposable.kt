package app.ui.lazy

import T.I_2

/**
 * Clears the current prefetcher of [prefetchState] when disposed.
 */
class PrefetchDisposable(val prefetchState: PrefetchState) : I_2 {
    override fun dispose() {
        // After this runs, requestPrefetch returns NoopRequest until another prefetcher is
        // installed.
        prefetchState.currentPrefetch = null
    }
}
