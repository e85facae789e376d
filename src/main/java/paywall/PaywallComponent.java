package paywall;

import com.ixlador.app.pages.paywall.twoproduct.view.PaywallActivity;

/** Injects PaywallActivity's members; the app's activity component implements it. */
public interface PaywallComponent {
  void injectPaywallActivity(PaywallActivity paywallActivity);
}
