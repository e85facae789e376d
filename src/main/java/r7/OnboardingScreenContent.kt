/*
 * Wraps the onboarding screen entry point as an object whose composable invoke passes the stored
 * view model and handlers to MultipageOnboarding.OnboardingScreen. It holds no state and adds no
 * logic, so every call renders with the values fixed at construction.
 */
package r7

import androidx.compose.runtime.Composable
import com.ixlador.app.pages.onboarding.multipage.view.NoOpAction
import com.ixlador.app.pages.onboarding.multipage.view.PaywallCloseAction
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import com.ixlador.app.pages.onboarding.multipage.view.RestoreAction
import com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel
import screens.MultipageOnboarding

/**
 * Passes the view model and the four handlers, in constructor order, to
 * MultipageOnboarding.OnboardingScreen.
 */
class OnboardingScreenContent(
    private val viewModel: OnboardingViewModel,
    private val onDismiss: NoOpAction,
    private val onRestore: RestoreAction,
    private val onPurchase: PurchaseClickHandler,
    private val onClose: PaywallCloseAction,
) {
    /**
     * invoke is an operator, so a holder can be called as content() inside composition.
     */
    @Composable
    operator fun invoke() {
        MultipageOnboarding.OnboardingScreen(viewModel, onDismiss, onRestore, onPurchase, onClose)
    }
}
