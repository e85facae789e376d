package app.main.nav

import C.b0_2
import T.j_2
import T.t_2
import actions.NavigationAction
import androidx.compose.material3.Q_2
import androidx.compose.material3.S_2
import androidx.compose.material3.U0_2
import androidx.compose.material3.h1_2
import androidx.navigation.NavBackStackEntry
import com.ixlador.app.pages.main.MainScreenType
import j3.D_2
import j3.J_2
import j3.x_2
import kotlinx.coroutines.flow.asSharedFlow
import labels.ScreenTypeLabel
import app.theme.ColorTokens as AppColors

/**
 * Bottom app bar content: one navigation item per entry of [tabs]. The item whose
 * route matches the current back stack entry of the [navController] is selected.
 */
internal class MainBottomBarContent(
    private val navController: J_2,
    private val tabs: List<MainScreenType>,
) : (b0_2, j_2, Int) -> Unit {
    override fun invoke(
        rowScope: b0_2,
        composer: j_2,
        changed: Int,
    ) {
        // When no change bits for rowScope are set under SKIP_MASK, SCOPE_FLAG or FN_FLAG is added
        // depending on composer.I(rowScope).
        val dirty =
            if (changed and SKIP_MASK == SKIP_BASE) {
                changed or if (composer.I(rowScope)) SCOPE_FLAG else FN_FLAG
            } else {
                changed
            }
        // All bits under DIRTY_MASK must equal SKIP_CHECK exactly; any other combination redraws
        // every item.
        if (dirty and DIRTY_MASK == SKIP_CHECK && composer.s()) {
            composer.w()
        } else {
            val controller: x_2 = navController
            val backStackEntry =
                t_2.a(controller.b.A.asSharedFlow(), null, null, composer, 48, 2)
                    .value as NavBackStackEntry?
            val destination: D_2? = backStackEntry?.b
            // With no back stack entry or destination this stays null, so no tab with a non-null
            // route is selected.
            val currentRoute = if (destination != null) destination.b.e else null

            for (type in tabs) {
                // These are vars reset for every tab because the fallback steps below overwrite
                // them.
                var selectedColor = AppColors.accent
                var indicatorColor = m0.x_2.g
                var unselectedColor = m0.x_2.h
                val colorScheme = composer.q(S_2.a_5) as Q_2

                // Cached default item colors of the color scheme, built on first use.
                var defaultColors = colorScheme.P
                // The defaults are built once and stored on colorScheme.P, so later items and
                // later compositions reuse them.
                if (defaultColors == null) {
                    val defaultSelectedIcon = S_2.b(colorScheme, S.d_2.OnSecondaryContainer)
                    val defaultSelectedText = S_2.b(colorScheme, S.k_2.d)
                    val defaultIndicator = S_2.b(colorScheme, S.d_2.SecondaryContainer)
                    val unselectedIconToken = S.k_2.g
                    val defaultUnselectedIcon = S_2.b(colorScheme, unselectedIconToken)
                    val unselectedTextToken = S.k_2.h
                    val defaultUnselectedText = S_2.b(colorScheme, unselectedTextToken)
                    // Disabled colors are the unselected icon and text tokens at 0.38 alpha.
                    val defaultDisabledIcon = m0.x_2.b(S_2.b(colorScheme, unselectedIconToken), 0.38f)
                    val defaultDisabledText = m0.x_2.b(S_2.b(colorScheme, unselectedTextToken), 0.38f)
                    defaultColors =
                        U0_2(
                            defaultSelectedIcon,
                            defaultSelectedText,
                            defaultIndicator,
                            defaultUnselectedIcon,
                            defaultUnselectedText,
                            defaultDisabledIcon,
                            defaultDisabledText,
                            null,
                        )
                    colorScheme.P = defaultColors
                }

                // Unspecified colors fall back to the defaults.
                val selectedIconColor = if (selectedColor != UNSPECIFIED_COLOR) selectedColor else defaultColors.a
                if (selectedColor == UNSPECIFIED_COLOR) {
                    selectedColor = defaultColors.b
                }
                if (indicatorColor == UNSPECIFIED_COLOR) {
                    indicatorColor = defaultColors.c
                }
                // unselectedColor feeds the icon, text and disabled icon slots. These checks must
                // run before unselectedColor is replaced with slot g below.
                val unselectedIconColor = if (unselectedColor != UNSPECIFIED_COLOR) unselectedColor else defaultColors.d
                val unselectedTextColor = if (unselectedColor != UNSPECIFIED_COLOR) unselectedColor else defaultColors.e
                val disabledIconColor = if (unselectedColor != UNSPECIFIED_COLOR) unselectedColor else defaultColors.f
                if (unselectedColor == UNSPECIFIED_COLOR) {
                    unselectedColor = defaultColors.g
                }
                val itemColors =
                    U0_2(
                        selectedIconColor,
                        selectedColor,
                        indicatorColor,
                        unselectedIconColor,
                        unselectedTextColor,
                        disabledIconColor,
                        unselectedColor,
                        null,
                    )

                // A tab is selected only when its route equals the current route. The flags pass
                // dirty's low bits (0xe) through for rowScope.
                h1_2.a(
                    rowScope,
                    currentRoute == type.route,
                    NavigationAction(9, controller, type),
                    b0.d_2.c(945142825, composer, MainScreenTabContent(type)),
                    null,
                    false,
                    b0.d_2.c(-737359674, composer, ScreenTypeLabel(type, 2)),
                    false,
                    itemColors,
                    null,
                    composer,
                    0x180c00 or (dirty and 0xe),
                )
            }
        }
    }

    private companion object {
        private const val SKIP_BASE = 0
        private const val SKIP_CHECK = 0b10010
        private const val SKIP_MASK = 0b1110
        private const val DIRTY_MASK = 0b1011011
        private const val SCOPE_FLAG = 0b0100
        private const val FN_FLAG = 0b0010
        private const val UNSPECIFIED_COLOR = 16L
    }
}
