package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    /**
     * Kept as one shared lambda, so every login screen passes the same icon content to the button.
     */
    val spotifyIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            modifier = Modifier.size(26.dp),
            painter = painterResource(id = com.ixlador.app.R.drawable.spotify_icon),
            contentDescription = null
        )
    }

    /**
     * Shows the idle screen with a click handler that does nothing.
     */
    val loginContentPreview: @Composable () -> Unit = {
        LoginContent(false, EmptyContent.instance)
    }
}
