/*
 * Holds one shared composable that draws the lifetime drawable as a 22dp icon with no content
 * description.
 */
package app.pages.lists

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.R

object TopComposableSingletons {
    /**
     * A single stored lambda, so every caller gets the same instance.
     */
    val lifetimeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.lifetime_icon),
            contentDescription = null,
            modifier = Modifier.size(22.dp)
        )
    }
}
