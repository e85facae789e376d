/*
 * Injects MainActivity through MainComponent, which it reaches by treating this activity as a
 * GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.main.view;

import app.onboarding.ui.MainComponent;
import com.ixlador.app.pages.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((MainComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
