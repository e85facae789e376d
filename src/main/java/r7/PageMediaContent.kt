/*
 * Chooses, for one onboarding page, between a video player and a still image by asking the app's
 * resources which resource type the page's id belongs to.
 */
package r7

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.media3.datasource.RawResourceDataSource
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData

/** A page's media: its video (an R.raw resource) looping muted, or its image. */
class PageMediaContent(private val pages: MutableState<List<OnboardingData>>, private val context: Context? = null) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, index: Int) {
        // Reading pages.value during composition ties this call to that state, so replacing the
        // list recomposes it; an index outside the list throws.
        val media = pages.value[index].imageResID
        // getResourceTypeName gives the id's resource folder type, "raw" for a file under res/raw;
        // a passed context is used before the composition's own, and an id the resources don't
        // know throws.
        if ((context ?: LocalContext.current).resources.getResourceTypeName(media) == "raw") {
            VideoPlayer(RawResourceDataSource.buildRawResourceUri(media), Modifier.fillMaxWidth())
        } else {
            Image(painterResource(media), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}
