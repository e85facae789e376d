package app.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.ixlador.app.pages.main.MainScreenType
import androidx.compose.foundation.layout.PaddingValues as Q_2
import androidx.navigation.NavHostController as J_2

/** Body content: the main NavHost, padded by the given inner padding. */
internal class MainNavHostContent(
    private val navController: J_2,
) {
    @Composable
    operator fun invoke(
        innerPadding: Q_2,
    ) {
            // The inner padding goes on the NavHost container, so every destination is inset
            // alike.
            val containerModifier = Modifier.padding(innerPadding)
            // The start route must be one that MainNavGraph registers, or the NavHost has no start
            // destination.
            val startRoute = MainScreenType.HomeScreen.route
            val graph = MainNavGraph(navController)

            // Transitions are passed in order: enter, exit, pop enter, then pop exit.
            NavHost(
                navController,
                startRoute,
                containerModifier,
                enterTransition = navHostEnterTransition,
                exitTransition = navFadeTransition,
                popEnterTransition = navHostEnterTransition,
                popExitTransition = navFadeTransitionAltConstant,
                builder = graph,
            )
    }
}
