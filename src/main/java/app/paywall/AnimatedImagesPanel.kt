/*
 * Draws the paywall background as four rows of remote images that scroll on their own and ignore
 * touch. Each non-empty URL list becomes a row. The first and third rows move with direction 1 and
 * the other two with -1, so neighbouring rows drift opposite ways. Each row is a LazyRow of
 * Int.MAX_VALUE items that cycle through its URLs. It starts near the middle and is pushed a fixed
 * number of pixels on every frame.
 */
package app.paywall

import androidx.compose.animation.core.withInfiniteAnimationFrameMillis
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.RemoteImage
import com.ixlador.app.pages.paywall.twoproduct.data.AnimatedCarouselImagesData

/** The paywall's background: four rows of the listener's artists, drifting side to side for ever. */
@Composable
fun AnimatedImagesPanel(images: AnimatedCarouselImagesData) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Empty lists are skipped, which also keeps ImageRow from dividing by a zero urls.size.
        listOf(images.line1ArtistImages, images.line2ArtistImages, images.line3ArtistImages, images.line4ArtistImages)
            .forEachIndexed { row, urls -> if (urls.isNotEmpty()) ImageRow(urls, if (row % 2 == 0) 1f else -1f) }
    }
}

/**
 * Requires a non-empty urls list. The start index is rounded down to a multiple of urls.size, so
 * the first item shown is urls[0]. For example, with 2 URLs, Int.MAX_VALUE / 2 = 1073741823 and
 * 1073741823 % 2 = 1, so the row starts at index 1073741822.
 */
@Composable
private fun ImageRow(urls: List<String>, direction: Float) {
    // Starts mid-way, so either direction has images to scroll to
    val state = rememberLazyListState(Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % urls.size)
    // Keyed on state, so the loop runs for as long as the row is composed. Each frame it scrolls
    // by direction pixels, so the speed follows the frame rate: at 60 frames a second a row moves
    // 60 px a second.
    LaunchedEffect(state) {
        while (true) withInfiniteAnimationFrameMillis { state.dispatchRawDelta(direction) }
    }
    LazyRow(state = state, userScrollEnabled = false, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The item index modulo urls.size repeats the list, and about a billion items lie on each
        // side of the start.
        items(Int.MAX_VALUE) { index ->
            RemoteImage(Modifier.size(110.dp).clip(RoundedCornerShape(12.dp)), urls[index % urls.size], contentScale = ContentScale.Crop)
        }
    }
}
