package app.main.nav

import com.ixlador.app.pages.main.MainScreenType
import j3.G_2
import j3.J_2
import k3.u_2

/** Registers the home, top and stats destinations of the main NavHost. */
internal class MainNavGraph(
    private val navController: J_2,
) : (G_2) -> Unit {
    override fun invoke(builder: G_2) {
        val homeRoute = MainScreenType.HomeScreen.route
        val homeContent = MainComposableContent(navController)
        // Home content is wrapped again on each call, while the top and stats content come from
        // MainScreenSingletons.
        u_2.a(
            builder,
            homeRoute,
            null,
            b0.b_2(-567674127, true, homeContent),
            254,
        )
        val topRoute = MainScreenType.TopScreen.route
        // The "tab" argument, configured by tabNavArgument, matches the "{tab}" placeholder that
        // TopTabNavigator fills.
        val topArguments = listOf(A9.a_2.O("tab", tabNavArgument))
        u_2.a(builder, topRoute, topArguments, MainScreenSingletons.topScreenContent, 252)
        u_2.a(builder, MainScreenType.StatsScreen.route, null, MainScreenSingletons.statsScreenContent, 254)
    }
}
