/*
 * Picks one of four behaviours by a kind number, all behind one two-argument function type. Kinds
 * 0, 1 and 2 are composable bodies: each takes a composer and a flags number, and emits an icon
 * button or a top bar wired to the captured callback. Any other kind takes a size and constraints
 * and returns the anchors for the captured sheet state, together with the SheetValue to settle on.
 */
package app.search.ui

import L.w0_2
import T.j_2
import androidx.compose.material3.D_2
import androidx.compose.material3.J2_2
import androidx.compose.material3.M1_2
import androidx.compose.material3.SheetValue
import androidx.compose.material3.g0_2
import androidx.compose.material3.y0_2
import app.theme.ColorTokens.topBar as BarContainerColor
import app.theme.ColorTokens.topBarTitle as BarContentColor
import app.ui.detail.DetailComposables
import app.ui.header.HeaderComposables

/**
 * invoke casts captured without checking, so it must match kind: a function for kinds 0 to 2, an
 * M1_2 for every other kind.
 */
class BottomSheetLambda private constructor(private val kind: Int, private val captured: Any) : Function2<Any?, Any?, Any?> {
    /**
     * No branch names kind 3, so objects built here always run the else branch.
     */
    constructor(sheetState: M1_2) : this(3, sheetState)

    constructor(function: Function0<*>, kind: Int) : this(kind, function)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as j_2
                // When the masked flags equal 2 and composer.s() is true, only composer.w() runs
                // and nothing is emitted.
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.s()) composer.w()
                else g0_2.a(captured as Function0<*>, null, false, null, null, SearchComposables.iconContent, composer, 196608, 30)
                return Unit
            }
            // Same as kind 0, except that the icon content comes from DetailComposables.
            1 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.s()) composer.w()
                else g0_2.a(captured as Function0<*>, null, false, null, null, DetailComposables.iconContent, composer, 196608, 30)
                return Unit
            }
            2 -> {
                val composer = p1 as j_2
                if (((p2 as Number).toInt() and 0xB) == 2 && composer.s()) composer.w()
                else {
                    // The colours come from the theme's top-bar tokens. The captured callback
                    // reaches D_2.c only inside the value built by b0.d_2.c.
                    val cols = J2_2.a(BarContainerColor, BarContentColor, composer)
                    D_2.c(
                        HeaderComposables.titleContent,
                        null,
                        b0.d_2.c(1117793668, composer, w0_2(captured as Function0<*>)),
                        null,
                        0.0f,
                        null,
                        cols,
                        composer,
                        390,
                        186
                    )
                }
                return Unit
            }
            else -> {
                val sheetSize = (p1 as a1.m_2).a
                val maxHeight = a1.a_2.g((p2 as a1.a_2).a)
                val sheetState = captured as M1_2
                val config = R.p_2<SheetValue>()
                // y0_2 is built from maxHeight, sheetSize and the sheet state and then applied to
                // config. The anchor set is read from config.a afterwards.
                y0_2(maxHeight, sheetSize, sheetState).invoke(config)
                val anchors = R.v_2(config.a)
                // Settle on Hidden unless the current target has a matching anchor.
                val ordinal = (sheetState.c.h.value as SheetValue).ordinal
                var target = SheetValue.Hidden
                // In SheetValue, ordinal 0 is Hidden, 1 is Expanded and 2 is PartiallyExpanded.
                // For 1 or 2, PartiallyExpanded wins if it has an anchor, then Expanded, and
                // otherwise the target stays Hidden. For example, a current Expanded with both
                // anchors present yields PartiallyExpanded.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw g8.l_2()
                    }
                    var candidate = SheetValue.PartiallyExpanded
                    val map = anchors.a
                    if (!map.containsKey(candidate)) {
                        candidate = SheetValue.Expanded
                        if (map.containsKey(candidate)) {
                            target = candidate
                        }
                    } else {
                        target = candidate
                    }
                }
                return Pair(anchors, target)
            }
        }
    }
}
