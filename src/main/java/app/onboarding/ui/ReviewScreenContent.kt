/*
 * Wraps ReviewScreen in a class that holds the view model and the back and submit callbacks,
 * passing them through unchanged on each invoke.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import com.ixlador.app.pages.main.viewmodel.ReviewViewModel

class ReviewScreenContent(
    private val viewModel: ReviewViewModel,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ReviewScreen(
            viewModel,
            onBack,
            onSubmit
        )
    }
}
