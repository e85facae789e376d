package app.main.nav

import C.Q_2
import T.j_2
import com.ixlador.app.pages.main.MainScreenType
import j3.J_2
import k3.N_2

/** Body content: the main NavHost, padded by the given inner padding. */
internal class MainNavHostContent(
    private val navController: J_2,
) : (Q_2, j_2, Int) -> Unit {
    override fun invoke(
        innerPadding: Q_2,
        composer: j_2,
        changed: Int,
    ) {
        // This uses the same dirty computation as the bottom bar, with PADDING_FLAG or FN_FLAG
        // chosen by composer.I(innerPadding).
        val dirty =
            if (changed and SKIP_MASK == SKIP_BASE) {
                changed or if (composer.I(innerPadding)) PADDING_FLAG else FN_FLAG
            } else {
                changed
            }
        if (dirty and DIRTY_MASK == SKIP_CHECK && composer.s()) {
            composer.w()
        } else {
            // The inner padding goes on the NavHost container, so every destination is inset
            // alike.
            val containerModifier = androidx.compose.foundation.layout.e_2.g(f0.i.a_2.a, innerPadding)
            // The start route must be one that MainNavGraph registers, or the NavHost has no start
            // destination.
            val startRoute = MainScreenType.HomeScreen.route
            val graph = MainNavGraph(navController)

            // Transitions are passed in order: enter, exit, pop enter, then pop exit.
            N_2.b(
                navController,
                startRoute,
                containerModifier,
                null,
                null,
                navHostEnterTransition,
                navFadeTransition,
                NavHostTransitions.popEnter,
                navFadeTransitionAltConstant,
                null,
                graph,
                composer,
                115015688,
                0,
            )
        }
    }

    private companion object {
        private const val SKIP_BASE = 0
        private const val SKIP_CHECK = 0b10010
        private const val SKIP_MASK = 0b1110
        private const val DIRTY_MASK = 0b1011011
        private const val PADDING_FLAG = 0b0100
        private const val FN_FLAG = 0b0010
    }
}
