package app.main.nav

import j3.N_2
import j3.X_2
import j3.u_2

/** Enter transition of the main NavHost (350 ms tween). */
internal val navHostEnterTransition: (androidx.compose.animation.d_2) -> Any? =
    { androidx.compose.animation.f_2.a(v.l_2.c(350, 0, null, 6), 2) }

/** Navigation argument config for top screen tab. */
@Suppress("UNCHECKED_CAST")
internal val tabNavArgument: (u_2) -> Unit =
    { builder ->
        val type: X_2 = N_2.o
        builder.a.a = type as N_2<Any?>
    }
