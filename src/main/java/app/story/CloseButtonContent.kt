/*
 * Supplies composable content that draws the close icon with no content description.
 */
package app.story

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixlador.app.R

object CloseButtonContent {

    val instance: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.close_icon),
            contentDescription = null,
        )
    }

}
