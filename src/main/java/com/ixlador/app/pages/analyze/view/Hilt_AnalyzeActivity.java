/*
 * Injects AnalyzeActivity through AnalyzeComponent, which it gets by treating this activity as a
 * GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.analyze.view;

import analyzeinjection.AnalyzeComponent;
import com.ixlador.app.pages.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AnalyzeActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AnalyzeActivity() {
    // Runs inject as soon as the activity's context becomes available, so the subclass never calls
    // it itself.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((AnalyzeComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAnalyzeActivity((AnalyzeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
