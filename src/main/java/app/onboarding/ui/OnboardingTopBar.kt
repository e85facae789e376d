/*
 * Places two 32dp-high buttons in one Box below the caller's top inset, 24dp in from each side.
 * Their contents come from shared lambdas in OnboardingComposables. onHelp defaults to a no-op, so
 * a caller that passes only onClose, as the screen content does, gets a help button that does
 * nothing when pressed.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingComposables
import app.theme.ColorTokens.buttonBackground as ButtonColor

/**
 * Top row that fades in with the visibility block. The icon button at the start calls onClose.
 * The text button sits at the end, and both use the same half-transparent ButtonColor fill. The
 * text button (help) calls onHelp.
 */
class OnboardingTopBar(
    private val innerPadding: PaddingValues,
    private val onClose: () -> Unit,
    private val onHelp: () -> Unit = {},
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The top inset is turned into a raw float and back into Dp, which keeps its value. The
        // start and end insets from innerPadding are not used, only the fixed 24dp.
        val paddingTop = innerPadding.calculateTopPadding().value
        Box(
            modifier = Modifier
                .padding(top = paddingTop.dp, start = 24.dp, end = 24.dp)
                .fillMaxWidth()
        ) {
            // The icon button is a fixed 32dp square. The help button fixes only its height, so
            // its width follows its content.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterStart),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = ButtonColor.copy(alpha = 0.5f),
                    contentColor = Color.White
                ),
                content = OnboardingComposables.closeIconLambda
            )
            Button(
                onClick = onHelp,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(32.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ButtonColor.copy(alpha = 0.5f),
                    contentColor = Color.White
                ),
                content = OnboardingComposables.helpButtonLambda
            )
        }
    }
}
