package com.ixlador.app.pages.onboarding.multipage.view

import com.adapty.models.AdaptyPaywallProduct

/** The onboarding screen's handlers, as OnboardingContent passes them. */
typealias NoOpAction = () -> Unit
typealias RestoreAction = () -> Unit
typealias PurchaseClickHandler = (AdaptyPaywallProduct) -> Unit
typealias PaywallCloseAction = () -> Unit
