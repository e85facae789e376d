package app.main.nav

import T.j_2
import androidx.compose.material3.h0_2
import com.ixlador.app.pages.main.MainScreenType

/** Icon of the navigation item for one [MainScreenType]. */
internal class MainScreenTabContent(
    private val screenType: MainScreenType,
) : (j_2, Int) -> Unit {
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // Skips only when the change bits under SKIP_MASK equal SKIP_CHECK and composer.s() is
        // true; otherwise the icon is emitted again.
        if ((changed and SKIP_MASK == SKIP_CHECK) && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.foundation.layout.f_2.k(f0.i.a_2.a, ICON_SIZE_DP)
            // Throws if this screen type has no icon, so every type shown in the bar needs one.
            val icon = screenType.icon!!
            h0_2.a(
                J0.b_2.a(icon, composer, 0),
                screenType.label,
                modifier,
                0L,
                composer,
                392,
                8,
            )
        }
    }

    private companion object {
        private const val ICON_SIZE_DP = 18
        private const val SKIP_MASK = 0b1011
        private const val SKIP_CHECK = 0b0010
    }
}
