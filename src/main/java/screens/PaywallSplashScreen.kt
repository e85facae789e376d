/*
 * Holds the splash paywall's local UI state and hands it to the shared PaywallScreenContent: the
 * selected plan, the help-dialog flag and an empty carousel. The restore dialog is drawn over the
 * content while help has set the flag.
 */
package screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.PaywallDialog
import app.paywall.PaywallScreenContent
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.paywall.common.data.PaymentOptions
import com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel
import com.ixlador.app.pages.paywall.twoproduct.data.AnimatedCarouselImagesData

/** The splash paywall: the two plans over the paywall's background image, close, help (restore). */
@Composable
fun PaywallSplashScreen(
    viewModel: PaywallSplashViewModel?,
    onClosePressed: () -> Unit,
    onRestorePressed: () -> Unit,
    onContinuePressed: (AdaptyPaywallProduct) -> Unit,
) {
    // A passed model is used as is; with null, viewModel() supplies the one scoped to the current
    // owner.
    val model = viewModel ?: viewModel()
    val showOptionDialog = remember { mutableStateOf(false) }
    // Weekly is preselected; remember keeps the choice only across recompositions.
    val selectedOption = remember { mutableStateOf(PaymentOptions.WEEKLY) }
    // No artists here: with no carousel images the background image shows
    val noImages = remember { mutableStateOf(UIState(data = AnimatedCarouselImagesData())) }
    // data is null until the products load, so both products reach the content as null at first.
    val products = model.products.value.data
    Scaffold { paddingValues ->
        PaywallScreenContent(
            noImages, onClosePressed, showOptionDialog, products?.firstProduct, products?.secondProduct,
            selectedOption, onContinuePressed, model.products, paddingValues,
        )
    }
    // Dismiss only hides the dialog; confirm hides it and then calls the restore callback.
    if (showOptionDialog.value) {
        PaywallDialog(onDismiss = { showOptionDialog.value = false }, onConfirm = { showOptionDialog.value = false; onRestorePressed() })
    }
}
