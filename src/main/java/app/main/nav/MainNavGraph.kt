/*
 * Builds the main NavHost graph from three routes taken from MainScreenType, and
 * MainNavHostContent hands it to the NavHost as the builder lambda.
 */
package app.main.nav

import com.ixlador.app.pages.main.MainScreenType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** Registers the home, top and stats destinations of the main NavHost. */
internal class MainNavGraph(
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        val homeRoute = MainScreenType.HomeScreen.route
        // Made once per graph build and shared by every composition of the home destination.
        val homeContent = MainComposableContent(navController)
        builder.composable(
            homeRoute,
            content = { homeContent(this, it) },
        )
        val topRoute = MainScreenType.TopScreen.route
        // The "tab" string argument must match the {tab} placeholder that TopTabNavigator fills in
        // the top route.
        val topArguments = listOf(navArgument("tab", tabNavArgument))
        builder.composable(topRoute, topArguments, content = MainScreenSingletons.topScreenContent)
        builder.composable(MainScreenType.StatsScreen.route, content = MainScreenSingletons.statsScreenContent)
    }
}
