/*
 * Renders a "top five artists" story: a title, the current month's name, and five ranked artist
 * rows in a centered column. The column's drawing goes both into a shared graphics layer and onto
 * the screen. A one-shot effect waits one frame, then snapshots that layer into an ImageBitmap
 * kept in state. Once the state is set, the snapshot is drawn centered over the column through
 * CoilImage, using the component from ImageBlurComposables.blurComposable.
 */
package app.story

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.withFrameNanos
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import app.story.ImageBlurComposables
import app.theme.AppTypography
import app.theme.ColorTokens
import app.ui.ProfileImage
import com.skydoves.landscapist.coil.CoilImage
import com.skydoves.landscapist.components.rememberImageComponent
import app.util.dpToSp
import java.time.LocalDate

@Composable
fun showTopArtists(modifier: Modifier, artists: List<Artist>) {
    // Shared between the drawWithContent modifier, which fills it, and the LaunchedEffect, which
    // reads it.
    val graphicsLayer = rememberGraphicsLayer()

    // Starts as null, so no overlay is drawn; writing it recomposes the Box, which then adds the
    // CoilImage.
    val imageState = remember {
        mutableStateOf<ImageBitmap?>(null)
    }

    // Snapshot of the recorded list layer
    LaunchedEffect(false) {
        // The key never changes, so this runs once while the composable stays in composition and
        // is not repeated when artists change.
        // The layer holds nothing until the column below has been drawn into it, a frame later.
        withFrameNanos { }
        // A zero size means nothing has been recorded yet. In that case the state stays null, and
        // because the effect never reruns, no overlay appears.
        if (graphicsLayer.size != IntSize.Zero) imageState.value = graphicsLayer.toImageBitmap()
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .drawWithContent {
                    // Records the column's normal drawing commands into the layer so the effect
                    // can turn them into a bitmap.
                    graphicsLayer.record {
                        this@drawWithContent.drawContent()
                    }
                    // Replays the recorded layer to the screen; without this the column would be
                    // recorded but never visible.
                    drawLayer(graphicsLayer)
                }
        ) {
            Text(
                text = stringResource(R.string.story_top_5_title),
                style = AppTypography.base.copy(
                    color = ColorTokens.text,
                    fontSize = dpToSp(22f),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Shows the enum constant name from the device clock at composition, for example
            // "MARCH" in upper case, not a localized month name.
            Text(
                text = LocalDate.now().month.name,
                style = AppTypography.base.copy(
                    color = ColorTokens.subtitle,
                    fontSize = dpToSp(18f),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The artists list needs at least five entries, or indexing throws. A null or empty
            // images list gives an empty URL string.
            artistCard(1, artists[0].images?.firstOrNull()?.url ?: "", artists[0].name)
            Spacer(modifier = Modifier.height(8.dp))
            artistCard(2, artists[1].images?.firstOrNull()?.url ?: "", artists[1].name)
            Spacer(modifier = Modifier.height(8.dp))
            artistCard(3, artists[2].images?.firstOrNull()?.url ?: "", artists[2].name)
            Spacer(modifier = Modifier.height(8.dp))
            artistCard(4, artists[3].images?.firstOrNull()?.url ?: "", artists[3].name)
            Spacer(modifier = Modifier.height(8.dp))
            artistCard(
                5,
                artists[4].images?.firstOrNull()?.url ?: "",
                artists[4].name
            )
        }
        // Declared after the column, so the Box draws it on top at the same centered position.
        imageState.value?.let { image ->
            CoilImage(
                imageModel = { image },
                modifier = Modifier.align(Alignment.Center),
                component = rememberImageComponent(ImageBlurComposables.blurComposable)
            )
        }
    }
}

/**
 * Draws one row: a rank label, a 92dp square image and the artist name. The label has a fixed 50dp
 * width, so "#1" and "#5" take the same space and the images line up.
 */
@Composable
fun artistCard(index: Int, imageUrl: String, artistName: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "#$index",
            modifier = Modifier.width(50.dp),
            style = AppTypography.base.copy(
                color = ColorTokens.text,
                fontSize = dpToSp(34f),
                fontWeight = FontWeight.Bold
            ),
        )
        Spacer(modifier = Modifier.width(12.dp))
        ProfileImage(
            imageUrl = imageUrl,
            size = 92.dp,
            shape = RectangleShape
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = artistName,
            style = AppTypography.base.copy(
                color = ColorTokens.text,
                fontSize = dpToSp(16f),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
