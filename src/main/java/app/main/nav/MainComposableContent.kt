package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.home.ui.HomeScreen
import androidx.navigation.NavHostController

/** Content of the home destination; tab clicks on the home screen open the top screen. */
internal class MainComposableContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // contentScope and backStackEntry are unused, and a new TopTabNavigator is passed
        // on every call.
        HomeScreen(onTabClick = TopTabNavigator(navController))
    }
}
