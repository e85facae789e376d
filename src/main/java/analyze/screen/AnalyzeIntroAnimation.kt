/*
 * Steps the shared progress Animatable through 0.2, 0.45, 0.85 and 1, pausing before each 500 ms
 * tween. Each animateTo suspends until it finishes, so the steps run strictly in order.
 */
package analyze.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track
import kotlinx.coroutines.delay

// Fills the progress in steps, then hands the analysis results over.
suspend fun AnalyzeIntroAnimation(
    intro: Animatable<Float, AnimationVector1D>,
    onDone: (Boolean, List<Artist>, List<Track>, SimplifiedTrack?) -> Unit,
    viewModel: AnalyzeViewModel,
) {
    delay(500)
    intro.animateTo(0.2f, animationSpec = tween(500))
    delay(1200)
    intro.animateTo(0.45f, animationSpec = tween(500))
    delay(700)
    intro.animateTo(0.85f, animationSpec = tween(500))
    delay(900)
    intro.animateTo(1f, animationSpec = tween(500))
    delay(700)
    // The view model is read only here, about 6 s after start (4000 ms of delays plus four 500 ms
    // tweens), so onDone gets whatever it holds at that moment.
    onDone(
        viewModel.isEligibleForStory(),
        viewModel.artists.value,
        viewModel.topTracks.value,
        viewModel.topArtistTrack.value,
    )
}
