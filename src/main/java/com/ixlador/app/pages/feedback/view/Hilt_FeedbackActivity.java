/*
 * Injects FeedbackActivity through FeedbackComponent, which it reaches by treating this activity
 * as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.feedback.view;

import com.ixlador.app.pages.base.BaseActivity;
import feedbackinjection.FeedbackComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedbackActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_FeedbackActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((FeedbackComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFeedbackActivity((FeedbackActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
