/*
 * Captures the arguments for one payment option row and renders PaymentOptionRow with them when
 * invoked as a composable lambda.
 */
package app.paywall

import androidx.compose.runtime.Composable

class PaywallContentRecomposer(
    private val isSelected: Boolean,
    private val title: String,
    private val subtitle: String,
    private val isLoading: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        PaymentOptionRow(isSelected, title, subtitle, isLoading, onClick)
    }
}
