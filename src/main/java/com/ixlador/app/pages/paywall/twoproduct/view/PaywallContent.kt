package com.ixlador.app.pages.paywall.twoproduct.view

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.paywall.PaywallScreen
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel

/** The two-plan paywall over its view model, the activity's own when none is given. */
@Composable
fun PaywallContent(
    viewModel: PaywallViewModel?,
    onRestoreClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onPurchaseClicked: (AdaptyPaywallProduct) -> Unit,
) = PaywallScreen(viewModel ?: viewModel(), onCloseClicked, onRestoreClicked, onPurchaseClicked)
