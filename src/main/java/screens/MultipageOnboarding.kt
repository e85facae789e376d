/*
 * Drives the multipage onboarding from one remembered page index. The index picks the current page
 * from the model's list, and an effect keyed on that page's type logs it and reacts to it.
 * Remembered flags are shared between the page layout and the restore dialog.
 */
package screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.PaywallDialog
import com.ixlador.app.pages.base.BaseActivity
import com.ixlador.app.pages.onboarding.multipage.data.OnboardingScreenType
import com.ixlador.app.pages.onboarding.multipage.view.NoOpAction
import com.ixlador.app.pages.onboarding.multipage.view.PaywallCloseAction
import com.ixlador.app.pages.onboarding.multipage.view.PurchaseClickHandler
import com.ixlador.app.pages.onboarding.multipage.view.RestoreAction
import com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel
import r7.OnboardingPageLayout
import r7.SlideTransition

object MultipageOnboarding {
    /**
     * The multipage onboarding, one page at a time. Each page is logged as it shows; the rate page
     * asks for a review; the paywall page brings the close and help row and the purchase button,
     * and help opens the restore dialog.
     */
    @Composable
    fun OnboardingScreen(
        viewModel: OnboardingViewModel?,
        onDismiss: NoOpAction,
        onRestore: RestoreAction,
        onPurchase: PurchaseClickHandler,
        onClose: PaywallCloseAction,
    ) {
        // A model passed in is used as is; with null, viewModel() supplies the one scoped to the
        // current owner.
        val model = viewModel ?: viewModel()
        val context = LocalContext.current
        // Starts at 0, so the first entry of onboardingData shows first; the layout receives this
        // state and moves the index.
        val pagerState = remember { mutableIntStateOf(0) }
        val onPaywallPage = remember { mutableStateOf(false) }
        val showHelpDialog = remember { mutableStateOf(false) }
        // Indexes the list directly, so an empty onboardingData throws here on the first
        // composition.
        val pageType = model.onboardingData.value[pagerState.intValue].type
        // Keyed on the type, not the index, so moving between two adjacent pages of the same type
        // does not re-run it, and the second is not logged.
        LaunchedEffect(pageType) {
            model.logEvent(pageType)
            // Set on every type change, so leaving the paywall page turns the flag back to false.
            onPaywallPage.value = pageType == OnboardingScreenType.PAYWALL
            // The review is requested only when the context is a BaseActivity; any other context
            // skips it.
            if (pageType == OnboardingScreenType.RATE) (context as? BaseActivity)?.requestReview()
        }
        Scaffold { paddingValues ->
            OnboardingPageLayout(
                SlideTransition.slideTransitionInstance, pagerState, context, model.onboardingData, onPaywallPage,
                onClose, showHelpDialog, model.products.value.data?.firstProduct, onPaywallPage, onPurchase,
            )(paddingValues)
        }
        // Each dialog button clears the flag before calling its callback, so the dialog leaves the
        // screen whichever is pressed.
        if (showHelpDialog.value) {
            PaywallDialog(
                onDismiss = { showHelpDialog.value = false; onDismiss() },
                onConfirm = { showHelpDialog.value = false; onRestore() },
            )
        }
    }
}
