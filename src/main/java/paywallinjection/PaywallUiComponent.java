package paywallinjection;

import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi;

/** Injects PaywallUi's members; the app's activity component implements it. */
public interface PaywallUiComponent {
  void injectPaywallUi(PaywallUi paywallUi);
}
