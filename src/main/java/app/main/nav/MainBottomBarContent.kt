/*
 * Renders the bottom bar's navigation items inside a RowScope supplied by the caller. It reads the
 * controller's current back stack entry as Compose state, so the highlighted item follows
 * navigation. Each item's click navigates the same controller to that tab's route with a
 * NavOptionsBlock, and MainScreenTabContent draws the item's icon.
 */
package app.main.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.currentBackStackEntryAsState
import com.ixlador.app.pages.main.MainScreenType
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import navoptions.NavOptionsBlock
import app.theme.ColorTokens

/**
 * Bottom app bar content: one navigation item per entry of [tabs]. The item whose
 * route matches the current back stack entry of the [navController] is selected.
 */
internal class MainBottomBarContent(
    private val navController: NavHostController,
    private val tabs: List<MainScreenType>,
) {
    /**
     * Takes a RowScope because NavigationBarItem is an extension on it, so this must run inside
     * the row of the caller's navigation bar.
     */
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
            // Observing the entry as State recomposes this after each navigate or pop, which
            // re-evaluates every item's selected flag.
            val backStackEntry: NavBackStackEntry? by navController.currentBackStackEntryAsState()
            val destination: NavDestination? = backStackEntry?.destination
            // Before the graph has any entry this is null, and then a tab is selected only if its
            // own route is null too.
            val currentRoute = if (destination != null) destination.route else null

            // Items keep the order of tabs, and an empty list gives an empty bar.
            for (type in tabs) {
                val selectedColor = ColorTokens.accent
                // With a transparent indicator, the selected tab stands out only through the
                // accent color on its icon and label.
                val indicatorColor = Color.Transparent
                val unselectedColor = Color.Gray
                // unselectedColor feeds the icon, text and disabled slots.
                val itemColors =
                    NavigationBarItemDefaults.colors(
                        selectedIconColor = selectedColor,
                        selectedTextColor = selectedColor,
                        indicatorColor = indicatorColor,
                        unselectedIconColor = unselectedColor,
                        unselectedTextColor = unselectedColor,
                        disabledIconColor = unselectedColor,
                        disabledTextColor = unselectedColor,
                    )

                // A tab is selected only when its route equals the current route.
                rowScope.NavigationBarItem(
                    selected = currentRoute == type.route,
                    onClick = { navController.navigate(type.route, NavOptionsBlock(navController)) },
                    icon = { MainScreenTabContent(type)() },
                    label = { Text(stringResource(type.title)) },
                    alwaysShowLabel = false,
                    colors = itemColors,
                )
            }
    }
}
