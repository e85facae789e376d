/*
 * Builds the pager's per-page content from the shared page list. The page index selects an entry,
 * whose media is shown either by the video player or as a full-width cropped image with a gradient
 * drawn over it that darkens toward the bottom right.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.media3.datasource.RawResourceDataSource
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingData
import r7.VideoPlayer

/**
 * pagesState.value is read on each call, so replacing the list recomposes the pages; an index past
 * its end throws.
 */
fun OnboardingImagePage(
    pagesState: MutableState<List<OnboardingData>>,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    // A page's media may be its video (R.raw), which plays looping and muted instead
    val media = pagesState.value[page].imageResID
    if (LocalContext.current.resources.getResourceTypeName(media) == "raw") {
        // The resource's type name decides the branch: a raw resource is turned into a URI for the
        // player.
        VideoPlayer(RawResourceDataSource.buildRawResourceUri(media), Modifier.fillMaxWidth())
    } else Image(
        painter = painterResource(id = pagesState.value[page].imageResID),
        contentDescription = null,
        modifier =
            Modifier
                .fillMaxWidth()
                .drawWithContent(GradientOverlayDrawer),
        contentScale = ContentScale.Crop,
    )
}
