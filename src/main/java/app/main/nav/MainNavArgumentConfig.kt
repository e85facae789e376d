package app.main.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

/** Enter transition of the main NavHost (350 ms tween). */
internal val navHostEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn(tween(350)) }

/** Navigation argument config for top screen tab. */
internal val tabNavArgument: (NavArgumentBuilder) -> Unit =
    { builder ->
        builder.type = NavType.StringType
    }
