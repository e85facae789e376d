/*
 * Shows the paywall content in a Dialog whose dismissal, like the close button, calls onClose.
 */
package app.recap.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun RecapPaywallDialogWrapper(
    priceLabel: String,
    priceSubLabel: String,
    usedFreeRecaps: Int,
    onClose: () -> Unit,
    onUpgrade: () -> Unit,
    onShare: () -> Unit
) {
    Dialog(onDismissRequest = onClose) {
        Column {
            // Arguments are positional in the content's parameter order; the two String price
            // labels would still compile if swapped.
            RecapPaywallDialogContent(
                usedFreeRecaps,
                onUpgrade,
                priceLabel,
                priceSubLabel,
                onClose,
                onShare
            )
        }
    }
}
