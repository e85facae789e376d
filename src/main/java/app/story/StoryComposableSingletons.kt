/*
 * Holds a reusable composable lambda that draws the close drawable as a dark gray icon with no
 * content description.
 */
package app.story

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ixlador.app.R

internal object StoryComposableSingletons {
    val closeIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.close_icon),
            contentDescription = null,
            tint = Color.DarkGray
        )
    }
}
