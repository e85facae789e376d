package app.main.nav

import com.ixlador.app.pages.main.MainScreenType
import androidx.navigation.NavHostController as J_2
import androidx.navigation.NavController as x_2
import navoptions.NavOptionsBlock
import app.pages.lists.TopTab

/** Navigates to the top screen for the selected [TopTab]. */
internal class TopTabNavigator(
    private val navController: J_2,
) : (TopTab) -> Unit {
    override fun invoke(topTab: TopTab) {
        val route = routeForTopTab(topTab.id)
        val controller: x_2 = navController
        controller.navigate(route, NavOptionsBlock(controller))
    }

    /**
     * Replaces every "{tab}" in the top route with the tab id unencoded: a template "top/{tab}"
     * with id "artists" gives "top/artists".
     */
    private fun routeForTopTab(tabName: String): String =
        MainScreenType.TopScreen.route.replace("{tab}", tabName)
}
