/*
 * Lays out up to four images in a square 2x2 grid with rounded corners and a background fill.
 * BoxWithConstraints reads the available width and halves it for each cell, and the four cells are
 * stacked in one Box, one per corner. Each of the first four list entries goes to RemoteImage when
 * it is non-null. When an entry is null or its index is missing, a tinted stats icon is inset
 * inside that cell instead. Entries past index 3 are never read.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.R
import kotlin.collections.getOrNull
import app.theme.ColorTokens

/**
 * imageUrls may be shorter than four or may hold nulls. For example, listOf(a, null) shows a in
 * the top-left cell and placeholders in the other three.
 */
@Composable
fun ImageGrid(modifier: Modifier, imageUrls: List<String?>) {
    // aspectRatio(1f) makes the height equal the width, so two half-width cells also fill the
    // height exactly. clip comes before background, so the fill gets the rounded corners too.
    BoxWithConstraints(
        modifier = modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(4.dp))
            .background(ColorTokens.GridBackground, RectangleShape)
    ) {
        // For a grid 200.dp wide, each cell is 100.dp square.
        val itemSize = (maxWidth / 2)
        // At a width of 200.dp this is 25.dp per side, so a placeholder icon gets 100 - 2 * 25 =
        // 50.dp, half its cell. The padding comes after size, so it shrinks the icon inside the
        // cell instead of growing it.
        val placeholderPadding = maxWidth / 8

        // Cells are placed by aligning them to the four corners, not by rows and columns. Each
        // branch must keep its own Alignment for the cell to land in the right quadrant.
        Box(modifier = Modifier.fillMaxSize()) {
            // Row 1 (Images 1 and 2)
            if (imageUrls.getOrNull(0) != null) {
                // An empty slot (null) or a missing index gets the placeholder instead.
                RemoteImage(
                    url = imageUrls[0]!!, // Access elements directly
                    modifier = Modifier.size(itemSize).align(Alignment.TopStart)
                )
            } else {
                // Placeholder
                Image(
                    painter = painterResource(id = R.drawable.stats_icon),
                    contentDescription = null,
                    modifier = Modifier.size(itemSize).align(Alignment.TopStart).padding(placeholderPadding),
                    colorFilter = ColorFilter.tint(ColorTokens.placeholder)
                )
            }

            // Image 2
            if (imageUrls.getOrNull(1) != null) {
                // Index 1 maps to the top-right cell. The !! is reached only after getOrNull has
                // returned a non-null entry.
                RemoteImage(
                    url = imageUrls[1]!!, // Access elements directly
                    modifier = Modifier.size(itemSize).align(Alignment.TopEnd)
                )
            } else {
                // Placeholder
                Image(
                    painter = painterResource(id = R.drawable.stats_icon),
                    contentDescription = null,
                    modifier = Modifier.size(itemSize).align(Alignment.TopEnd).padding(placeholderPadding),
                    colorFilter = ColorFilter.tint(ColorTokens.placeholder)
                )
            }

            // Row 2 (Images 3 and 4)
            if (imageUrls.getOrNull(2) != null) {
                // Index 2 maps to the bottom-left cell.
                RemoteImage(
                    url = imageUrls[2]!!, // Access elements directly
                    modifier = Modifier.size(itemSize).align(Alignment.BottomStart)
                )
            } else {
                // Placeholder
                Image(
                    painter = painterResource(id = R.drawable.stats_icon),
                    contentDescription = null,
                    modifier = Modifier.size(itemSize).align(Alignment.BottomStart).padding(placeholderPadding),
                    colorFilter = ColorFilter.tint(ColorTokens.placeholder)
                )
            }

            // Image 4
            if (imageUrls.getOrNull(3) != null) {
                // Index 3, the last index read, maps to the bottom-right cell.
                RemoteImage(
                    url = imageUrls[3]!!, // Access elements directly
                    modifier = Modifier.size(itemSize).align(Alignment.BottomEnd)
                )
            } else {
                // Placeholder
                Image(
                    painter = painterResource(id = R.drawable.stats_icon),
                    contentDescription = null,
                    modifier = Modifier.size(itemSize).align(Alignment.BottomEnd).padding(placeholderPadding),
                    colorFilter = ColorFilter.tint(ColorTokens.placeholder)
                )
            }
        }
    }
}
