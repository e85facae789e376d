/*
 * Injects OnboardingSliderActivity through OnboardingSliderComponent, which it reaches by treating
 * this activity as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.onboarding.slider.view;

import com.ixlador.app.pages.base.BaseActivity;
import sliderinjection.OnboardingSliderComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingSliderActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OnboardingSliderActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((OnboardingSliderComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOnboardingSliderActivity((OnboardingSliderActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
