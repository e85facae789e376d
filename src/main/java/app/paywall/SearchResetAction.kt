/*
 * A callback that resets the given search view model on each invoke.
 */
package app.paywall

import com.ixlador.app.pages.search.viewmodel.SearchViewModel

class SearchResetAction(val viewModel: SearchViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
