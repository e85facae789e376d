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
 * Holds the panel's arguments so the body can be composed later through invoke with the scaffold's
 * padding.
 */
class ActionPanelContent(
    private val scrollState: ScrollState,
    private val title: String,
    private val subtitle: String,
    private val enabled: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val showSecondary: Boolean,
    private val onSecondaryAction: () -> Unit,
    private val caption: String,
    private val content: @Composable () -> Unit,
    private val progressState: State<Float>,
    private val fractionState: State<Float>,
    private val onAction: () -> Unit
) {
    /**
     * onSecondaryAction goes to exactly one header: the expanded one when showSecondary is true,
     * the collapsed one otherwise.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Box children draw in order, so the collapsed header and the footer paint over the
        // scrolling column.
        Box(Modifier.fillMaxSize()) {
            // The expanded header gets 1 - progress and the collapsed one gets progress, so the
            // two always sum to 1; 0.25 gives 0.75 and 0.25.
            Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                // Header that scrolls with the content, fading out as the bar fades in
                Box(Modifier.alpha(1 - progressState.value)) {
                    ArtistHeader(
                        title,
                        caption,
                        subtitle,
                        enabled,
                        if (showSecondary) onSecondaryAction else null,
                        paddingValues.calculateTopPadding(),
                        16.dp,
                        fractionState.value
                    )
                }

                content()

                // Room below the content for the footer button and the navigation bar
                Spacer(Modifier.height(140.dp).windowInsetsBottomHeight(WindowInsets.navigationBars))
            }

            // Header drawn on top of the scrolling content
            TitleRow(
                paddingValues.calculateTopPadding().value,
                progressState.value,
                title,
                subtitle,
                enabled,
                onPrimaryAction,
                if (showSecondary) null else onSecondaryAction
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
                // Both paddings apply in turn, so each edge is inset by 16.dp plus the matching
                // side of paddingValues.
                IxlaDorGradientButton(
                    modifier = Modifier
                        .padding(16.dp)
                        .padding(paddingValues)
                        .fillMaxWidth()
                        .height(58.dp),
                    text = stringResource(R.string.info_action_button_text),
                    variant = ButtonVariant.Primary,
                    onClick = onAction
                )
            }
        }
    }
}
