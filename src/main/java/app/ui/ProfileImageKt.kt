/*
 * Shows a remote image as a fixed-size clipped tile, 70.dp square with 8.dp rounded corners unless
 * the caller overrides them.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProfileImage(
    imageUrl: String,
    size: Dp = 70.dp,
    shape: Shape = RoundedCornerShape(8.dp),
) {
    // Size is applied before clip, so the shape is cut from the final square bounds.
    RemoteImage(
        url = imageUrl,
        modifier = Modifier.size(size).clip(shape = shape)
    )
}
