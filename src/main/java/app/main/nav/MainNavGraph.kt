package app.main.nav

import com.ixlador.app.pages.main.MainScreenType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavGraphBuilder as G_2
import androidx.navigation.NavHostController as J_2

/** Registers the home, top and stats destinations of the main NavHost. */
internal class MainNavGraph(
    private val navController: J_2,
) : (G_2) -> Unit {
    override fun invoke(builder: G_2) {
        val homeRoute = MainScreenType.HomeScreen.route
        val homeContent = MainComposableContent(navController)
        // Home content is wrapped again on each call, while the top and stats content come from
        // MainScreenSingletons.
        builder.composable(
            homeRoute,
            content = { homeContent(this, it) },
        )
        val topRoute = MainScreenType.TopScreen.route
        // The "tab" argument, configured by tabNavArgument, matches the "{tab}" placeholder that
        // TopTabNavigator fills.
        val topArguments = listOf(navArgument("tab", tabNavArgument))
        builder.composable(topRoute, topArguments, content = MainScreenSingletons.topScreenContent)
        builder.composable(MainScreenType.StatsScreen.route, content = MainScreenSingletons.statsScreenContent)
    }
}
