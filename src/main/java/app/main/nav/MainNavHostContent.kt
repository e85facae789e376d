/*
 * Hosts the main navigation graph inside the scaffold body. The start destination is home, and all
 * four transitions are fades defined as package-level constants.
 */
package app.main.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.ixlador.app.pages.main.MainScreenType
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavHostController

/** Body content: the main NavHost, padded by the given inner padding. */
internal class MainNavHostContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues,
    ) {
            val containerModifier = Modifier.padding(innerPadding)
            val startRoute = MainScreenType.HomeScreen.route
            // A new graph object is created on each recomposition, and the NavHost runs it as its
            // builder.
            val graph = MainNavGraph(navController)

            // Forward and back navigation both fade in, while exit and pop exit use two separate
            // fade-outs with the same 350 ms timing.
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
