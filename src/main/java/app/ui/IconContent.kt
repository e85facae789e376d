/*
 * Holds three composable icon slots as lambda values, so every use refers to the same function
 * object. The first two draw drawable resources as decorative icons with no content description,
 * and the last draws nothing.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.R

object IconContent {
    val SpotifyIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.spotify_icon),
            contentDescription = null,
            modifier = Modifier.size(26.dp)
        )
    }
    /**
     * No size modifier is set, so the Icon falls back to its own default size.
     */
    val BackArrowLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.back_arrow),
            contentDescription = null
        )
    }
    /**
     * The body is empty, so a slot filled with this renders nothing.
     */
    val PlaceholderLambda: @Composable () -> Unit = {
    }
}
