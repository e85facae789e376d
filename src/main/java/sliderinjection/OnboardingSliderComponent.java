package sliderinjection;

import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity;

/** Injects OnboardingSliderActivity's members; the app's activity component implements it. */
public interface OnboardingSliderComponent {
  void injectOnboardingSliderActivity(OnboardingSliderActivity onboardingSliderActivity);
}
