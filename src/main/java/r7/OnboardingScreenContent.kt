package r7

import androidx.compose.runtime.Composable
import com.ixlador.app.pages.onboarding.multipage.view.NoOpAction
import com.ixlador.app.pages.onboarding.multipage.view.PaywallCloseAction
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import com.ixlador.app.pages.onboarding.multipage.view.RestoreAction
import com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel
import screens.ComposeLayoutHelper

/**
 * Passes the view model and the four handlers, in constructor order, to
 * ComposeLayoutHelper.OnboardingScreen.
 */
class OnboardingScreenContent(
    private val viewModel: OnboardingViewModel,
    private val screenState: NoOpAction,
    private val navigation: RestoreAction,
    private val pageFlow: PurchaseClickHandler,
    private val pagerHandler: PaywallCloseAction,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ComposeLayoutHelper.OnboardingScreen(viewModel, screenState, navigation, pageFlow, pagerHandler)
    }
}
