package paywallsplash;

import com.ixlador.app.pages.paywall.splashpaywall.view.PaywallSplashActivity;

/** Injects PaywallSplashActivity's members; the app's activity component implements it. */
public interface PaywallSplashComponent {
  void injectPaywallSplashActivity(PaywallSplashActivity paywallSplashActivity);
}
