package onboardinginjection;

import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity;

/** Injects OnboardingActivity's members; the app's activity component implements it. */
public interface OnboardingComponent {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
