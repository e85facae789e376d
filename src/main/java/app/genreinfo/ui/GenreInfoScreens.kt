/*
 * Holds composable lambdas for the genre info screen: the back arrow icon used in its top bar, and
 * one that renders the screen with a no-op back action.
 */
package app.genreinfo.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixlador.app.R

internal object GenreInfoScreens {
    val backArrowContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.back_arrow),
            contentDescription = null
        )
    }

    val screenPreview: @Composable () -> Unit = {
        GenreInfoScreen(
            onBack = {}
        )
    }
}
