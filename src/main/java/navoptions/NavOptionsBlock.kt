package navoptions

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Options of a move between the main tabs: the new tab replaces whatever stands above the start
 * destination, so Back from any tab leads home, and the tab on top is not opened twice.
 */
class NavOptionsBlock(private val navController: NavController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.findStartDestination().id)
        options.launchSingleTop = true
    }
}
