/*
 * Waits a random 0 to 4000 ms inclusive, then sets showImage to true.
 */
package analyze.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ArtistImageReveal(showImage: MutableState<Boolean>) {
    delay((0..4000).random().toLong())
    showImage.value = true
}
