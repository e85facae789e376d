/*
 * Fills all available space with a background colour and a centred progress spinner, covering
 * content while something loads.
 */
package songinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ColorTokens

/**
 * Callers may pass their own overlay colour. The default is the theme's background colour.
 */
@Composable
fun LoadingOverlay(color: Color = MaterialTheme.colorScheme.background) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color, RectangleShape)

    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = ColorTokens.progressColor
        )
    }
}
