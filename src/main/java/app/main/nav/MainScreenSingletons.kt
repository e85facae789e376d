package app.main.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.pages.lists.TopScreen
import app.stats.ui.StatsScreen

/** Content of the top and stats destinations, each on its destination's view model. */
internal object MainScreenSingletons {
    val topScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { TopScreen(hiltViewModel()) }

    val statsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { StatsScreen(model = hiltViewModel()) }
}
