/*
 * Builds a detail screen with a collapsing header. A Box stacks three layers: a scrolling column
 * holding a fading header and the caller's content, a title bar drawn over it, and a footer button
 * fixed to the bottom. The caller-supplied collapseProgress and coverScale states are read in
 * invoke, so the layers recompose when those values change. One follow handler is routed to
 * whichever header showFollow selects, and onOpen is wired to the footer button.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixlador.app.R

/**
 * Holds every input as a field, so the screen is composed later by calling invoke with only the
 * scaffold's padding.
 */
class ActionPanelContent(
    private val scrollState: ScrollState,
    private val title: String,
    private val imageUrl: String,
    private val isFollowing: Boolean,
    private val onBack: () -> Unit,
    private val showFollow: Boolean,
    private val onFollowToggle: () -> Unit,
    private val subTitle: String,
    private val content: @Composable () -> Unit,
    private val collapseProgress: State<Float>,
    private val coverScale: State<Float>,
    private val onOpen: () -> Unit
) {
    /**
     * onFollowToggle goes to exactly one header: the expanded one when showFollow is true,
     * the collapsed one otherwise.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box children draw in order, so TitleRow and the footer paint over the scrolling column
        // rather than pushing it down.
        Box(Modifier.fillMaxSize()) {
            // Scrolling uses the passed-in scrollState, so the scroll position lives with the
            // caller and not inside this composable.
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                // Header that scrolls with the content, fading out as the bar fades in
                Box(Modifier.alpha(1 - collapseProgress.value)) {
                    // With collapseProgress at 0 the header is fully opaque. At 0.25 its alpha is
                    // 0.75, and at 1 it is invisible while still taking layout space.
                    ArtistHeader(
                        title,
                        subTitle,
                        imageUrl,
                        isFollowing,
                        if (showFollow) onFollowToggle else null,
                        paddingValues.calculateTopPadding(),
                        16.dp,
                        coverScale.value
                    )
                }

                // The content sits below the header in the same column, so both scroll together.
                content()

                // Room below the content for the footer button and the navigation bar
                Spacer(Modifier.height(140.dp).windowInsetsBottomHeight(WindowInsets.navigationBars))
            }

            // Header drawn on top of the scrolling content
            TitleRow(
                paddingValues.calculateTopPadding().value,
                collapseProgress.value,
                title,
                imageUrl,
                isFollowing,
                onBack,
                if (showFollow) null else onFollowToggle
            )

            // Footer action over a gradient at the bottom
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(listOf(Color.Transparent, Color.Black, Color.Black, Color.Black))
                    )
                    .align(Alignment.BottomCenter)
            ) {
                // Padding is stacked: first 16 dp, then the full scaffold padding on every side,
                // so the 58 dp button is inset by both. Tapping it calls onOpen.
                IxlaDorGradientButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .height(58.dp),
                    text = stringResource(R.string.info_action_button_text),
                    variant = ButtonVariant.Primary,
                    onClick = onOpen
                )
            }
        }
    }
}
