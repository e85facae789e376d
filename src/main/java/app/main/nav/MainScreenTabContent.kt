/*
 * Draws one navigation item's icon at a fixed size, using the screen type's label as its content
 * description.
 */
package app.main.nav

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.pages.main.MainScreenType

/** Icon of the navigation item for one [MainScreenType]. */
internal class MainScreenTabContent(
    private val screenType: MainScreenType,
) {
    @Composable
    operator fun invoke() {
            val modifier = Modifier.size(ICON_SIZE_DP.dp)
            // The !! throws if a type has no icon, so every type passed in as a tab must define
            // one.
            val icon = screenType.icon!!
            Icon(
                painterResource(icon),
                screenType.label,
                modifier,
            )
    }

    private companion object {
        /**
         * Icon edge length in dp for every tab item.
         */
        private const val ICON_SIZE_DP = 18
    }
}
