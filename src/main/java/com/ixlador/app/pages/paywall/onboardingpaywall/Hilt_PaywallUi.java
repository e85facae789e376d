/*
 * Injects PaywallUi through PaywallUiComponent once its context is available, using an activity
 * component manager that is built lazily under a lock. ViewModel creation goes through Hilt's
 * activity factory. The saved-state holder is bound in onCreate only under a Hilt application and
 * cleared in onDestroy only if it was bound. Here onDestroy is final, so subclasses cannot
 * override it.
 */
package com.ixlador.app.pages.paywall.onboardingpaywall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import paywallinjection.PaywallUiComponent;

/**
 * Standalone Hilt base built on AppCompatActivity rather than BaseActivity, with its own inject().
 */
public abstract class Hilt_PaywallUi extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Guards inject so that only its first call reaches the component.
   */
  public boolean injected = false;

  public Hilt_PaywallUi() {
    this.addOnContextAvailableListener(context -> inject());
  }

  public Hilt_PaywallUi(int contentLayoutId) {
    super(contentLayoutId);
    // Each constructor registers the listener itself, since only one of them runs for a given
    // instance.
    this.addOnContextAvailableListener(context -> inject());
  }

  /**
   * Volatile so the unlocked first check in componentManager sees a manager that another thread
   * has published.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the fallback for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The second null check under the lock keeps concurrent callers from building two managers.
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized(lock) {
        if (this.componentManager == null) {
          this.componentManager = new ActivityComponentManager(this);
        }
      }
    }

    return this.componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Under a non-Hilt application the holder stays null, and onDestroy then skips clear.
    if (this.getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // An invalid holder receives this activity's default ViewModel creation extras.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }


  public void inject() {
    if (!injected) {
      // The flag is set before the component call, so repeated listener callbacks inject only
      // once.
      injected = true;
      ((PaywallUiComponent) generatedComponent()).injectPaywallUi((PaywallUi) UnsafeCasts.unsafeCast(this));
    }
  }
}
