package app.main.nav

/** Exit transition of the main NavHost (350 ms tween). */
internal val navFadeTransition: (androidx.compose.animation.d_2) -> Any? =
    { androidx.compose.animation.f_2.b(v.l_2.c(350, 0, null, 6), 2) }
