package app.main.nav

import T.j_2
import androidx.navigation.NavBackStackEntry
import app.home.ui.HomeScreen
import j3.J_2

/** Content of the home destination; tab clicks on the home screen open the top screen. */
internal class MainComposableContent(
    private val navController: J_2,
) : (u.j_2, NavBackStackEntry, j_2, Int) -> Unit {
    override fun invoke(
        contentScope: u.j_2,
        backStackEntry: NavBackStackEntry,
        composer: j_2,
        changed: Int,
    ) {
        // contentScope, backStackEntry and changed are unused, and a new TopTabNavigator is passed
        // on every call.
        HomeScreen(null, TopTabNavigator(navController), composer, 0)
    }
}
