package app.home.ui

import app.pages.lists.TopTab
import com.ixlador.app.pages.home.viewmodel.HomeViewModel

// Logs the top tracks tab click and forwards the selected tab
class HomeTabCallback(
    private val viewModel: HomeViewModel,
    private val onTabClick: (TopTab) -> Unit
) : (TopTab) -> Unit {
    override fun invoke(tab: TopTab) {
        // The event is logged under "top_track" before the tab is forwarded.
        viewModel.logEvent("top_track")
        onTabClick(tab)
    }
}
