package app.main.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType as N_2
import androidx.navigation.NavArgumentBuilder as u_2

/** Enter transition of the main NavHost (350 ms tween). */
internal val navHostEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn(tween(350)) }

/** Navigation argument config for top screen tab. */
internal val tabNavArgument: (u_2) -> Unit =
    { builder ->
        builder.type = N_2.StringType
    }
