package paywallinjection;

import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUiFragment;

/** Injects PaywallUiFragment's members; the app's activity component implements it. */
public interface PaywallUiFragmentComponent {
  void injectPaywallUiFragment(PaywallUiFragment paywallUiFragment);
}
