/*
 * Runs the analysis intro screen: AnalyzeScreen reads the model's image list, keeps one intro
 * progress value and starts AnalyzeIntroAnimation once with that progress, the onFinish callback
 * and the model. The Scaffold body hands the images and the progress to AnalyzeScreenContent.
 * ArtistCollage lays out eight ArtistBubble items around the centre, each fading itself in once
 * its own flag turns true.
 */
package analyze.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixlador.app.R
import com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.home.api.response.Track

@Composable
fun AnalyzeScreen(
    model: AnalyzeViewModel = viewModel(),
    onFinish: (Boolean, List<Artist>, List<Track>, SimplifiedTrack?) -> Unit
) {
    // Read by the collage, so it recomposes whenever the model publishes a new image list.
    val artistImages = model.images

    // Remembered so the progress value, which starts at 0f, survives recomposition; a new
    // Animatable would restart the intro from zero.
    val introProgress = remember { Animatable(0f) }

    // With the Unit key this starts once per entry into composition and is cancelled when the
    // screen leaves. Recomposition does not restart it, so it keeps the onFinish and model seen at
    // first composition.
    LaunchedEffect(Unit) { AnalyzeIntroAnimation(introProgress, onFinish, model) }

    Scaffold(Modifier.fillMaxSize()) { innerPadding ->
        AnalyzeScreenContent(innerPadding, artistImages, introProgress)
    }
}



/**
 * Reads indexes 0 through 7 with no bounds check, so artistImages must hold at least eight entries
 * or this throws IndexOutOfBoundsException; entries may be null.
 */
@Composable
fun ArtistCollage(modifier: Modifier, artistImages: List<String?>) {
    // Later children are drawn over earlier ones, so the 188dp centre bubble covers the edges of
    // bubbles 1 to 4, and bubbles 5 to 7 sit on top of it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Each bubble is aligned to the Box centre and then shifted by its dp offsets, so (-55,
        // -185) puts this 70dp bubble above and slightly left of the middle one.
        ArtistBubble(70f, -55f, -185f, artistImages[1], painterResource(R.drawable.analyze_placeholder_2))
        // star bubbles
        Image(
            painterResource(R.drawable.analyze_star_icon),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .offset((-140).dp, (-200).dp)
                .clip(CircleShape)
                .align(Alignment.Center),
        )
        ArtistBubble(114f, -150f, -90f, artistImages[2], painterResource(R.drawable.analyze_placeholder_3))
        ArtistBubble(70f, -140f, 50f, artistImages[3], painterResource(R.drawable.analyze_placeholder_4))
        ArtistBubble(76f, -100f, 140f, artistImages[4], painterResource(R.drawable.analyze_placeholder_5))

        // center bubbles
        ArtistBubble(188f, 0f, 0f, artistImages[0], painterResource(R.drawable.analyze_placeholder_1))

        ArtistBubble(125f, 80f, -160f, artistImages[5], painterResource(R.drawable.analyze_placeholder_6))
        // star bubbles
        Image(
            painterResource(R.drawable.analyze_star_icon),
            contentDescription = null,
            modifier = Modifier
                .size(38.dp)
                .offset(180.dp, (-100).dp)
                .clip(CircleShape)
                .align(Alignment.Center),
        )

        ArtistBubble(70f, 150f, -20f, artistImages[6], painterResource(R.drawable.analyze_placeholder_7))
        ArtistBubble(140f, 110f, 162f, artistImages[7], painterResource(R.drawable.analyze_placeholder_8))

    }
}

// Circular artist bubble that fades in at its offset on the collage
@Composable
fun BoxScope.ArtistBubble(size: Float, offsetX: Float, offsetY: Float, imageUrl: String?, painter: Painter) {
    // Remembered without a key, so once the flag turns true it stays true across recomposition and
    // the fade does not replay.
    val animationEnabled = remember { mutableStateOf(false) }

    // The flag is passed to ArtistImageReveal in a coroutine started once per bubble; the bubble
    // stays hidden until that flag becomes true.
    LaunchedEffect(true) { ArtistImageReveal(animationEnabled) }

    // The size, offset, clip and centre alignment sit on AnimatedVisibility itself, so the
    // bubble's slot and circular crop are fixed before and during the one-second fade.
    AnimatedVisibility(
        visible = animationEnabled.value,
        modifier = Modifier
            .size(size.dp)
            .offset(offsetX.dp, offsetY.dp)
            .clip(CircleShape)
            .align(Alignment.Center),
        enter = fadeIn(animationSpec = tween(1000))
    ) {
        // Both the nullable URL and the placeholder painter are passed on, leaving the choice
        // between them to AnalyzeVisibilityContent.
        AnalyzeVisibilityContent(imageUrl, painter)
    }
}
