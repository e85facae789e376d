/*
 * Injects LoginActivity through LoginComponent, which it reaches by treating this activity as a
 * GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.login;

import com.ixlador.app.pages.base.BaseActivity;
import app.ui2.LoginComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_LoginActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((LoginComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity((LoginActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
