/*
 * Turns a top-tab click into navigation, filling the tab id into the top screen's route template.
 */
package app.main.nav

import com.ixlador.app.pages.main.MainScreenType
import androidx.navigation.NavHostController
import navoptions.NavOptionsBlock
import app.pages.lists.TopTab

/** Navigates to the top screen for the selected [TopTab]. */
internal class TopTabNavigator(
    private val navController: NavHostController,
) : (TopTab) -> Unit {
    override fun invoke(topTab: TopTab) {
        val route = routeForTopTab(topTab.id)
        navController.navigate(route, NavOptionsBlock(navController))
    }

    /**
     * A route such as "top/{tab}" with id "news" becomes "top/news", and a template without the
     * placeholder is returned unchanged.
     */
    private fun routeForTopTab(tabName: String): String =
        MainScreenType.TopScreen.route.replace("{tab}", tabName)
}
