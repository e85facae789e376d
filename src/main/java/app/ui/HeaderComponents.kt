package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens
import app.theme.AppTypography
import dimens.DimenTokens

/**
 * The detail header of the song, album, artist and playlist pages: an expanded header with the
 * cover that scrolls away with [content], and a 64dp bar with back, the title and, unless
 * [showFollow], the save toggle, that fades in over it. With [showFollow] the expanded header
 * shows a Follow button instead. The footer button runs [onOpen].
 */
@Composable
fun HeaderScreen(
    title: String,
    subTitle: String,
    image: String,
    showFollow: Boolean,
    isFollowing: Boolean,
    onBack: () -> Unit,
    onFollowToggle: () -> Unit,
    onOpen: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered scroll state, starting at position 0.
    val scrollState = rememberScrollState(0)
    // Two states derived from the scroll position, each remembered once: the bar's alpha, which
    // reaches 1 once the expanded header has scrolled under the bar, and the cover's scale, which
    // shrinks with the first 165 px scrolled down to 0.7.
    val collapseDistance = with(LocalDensity.current) { 280.dp.toPx() }
    val collapseProgress = remember { derivedStateOf { (scrollState.value / collapseDistance).coerceIn(0f, 1f) } }
    val coverScale = remember { derivedStateOf { maxOf(0.7f, 1f - scrollState.value / 550f) } }
    // The states themselves are passed rather than their values, so they are read inside the
    // content.
    Scaffold { paddingValues ->
        ActionPanelContent(
            scrollState, title, image, isFollowing, onBack, showFollow, onFollowToggle, subTitle, content,
            collapseProgress, coverScale, onOpen
        )(paddingValues)
    }
}

/**
 * The collapsed bar: the blurred, dimmed cover behind the title fades in with [contentAlpha]; back
 * and the optional save toggle stay visible.
 */
@Composable
fun TitleRow(
    extraHeight: Float,
    contentAlpha: Float,
    title: String,
    imageUrl: String,
    saved: Boolean,
    onBackClick: () -> Unit,
    onAddClick: (() -> Unit)?,
) {
    val barSize = 64f
    // Height grows with extraHeight: 0 gives 64, and 40 gives 104.
    Box(Modifier.fillMaxWidth().height((barSize + extraHeight).dp)) {
        BlurredImage(Modifier.fillMaxSize().alpha(contentAlpha).drawWithCache(DrawCacheLambda), imageUrl, 20)
        val buttonPadding = 8f
        IconButton(onBackClick, Modifier.padding(buttonPadding.dp).align(Alignment.BottomStart), content = IconContent.BackArrowLambda)
        val baseStyle = AppTypography.titleBase
        val textColor = ColorTokens.titleText
        val fontSize = DimenTokens.textSize(18)
        val style = baseStyle.copy(color = textColor, fontSize = fontSize, fontWeight = FontWeight.Bold)
        Text(
            title,
            Modifier.padding(start = barSize.dp, end = barSize.dp, bottom = 20.dp).align(Alignment.BottomCenter).alpha(contentAlpha),
            style = style, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        // The optional button sits in its own group, so it can appear or vanish between
        // compositions.
        if (onAddClick != null) {
            IconButton(onAddClick, Modifier.padding(buttonPadding.dp).align(Alignment.BottomEnd)) {
                SavedIconContent(saved)()
            }
        }
    }
}
