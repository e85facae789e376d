/*
 * Injects PaywallUiFragment through PaywallUiFragmentComponent on its first attach, and presents a
 * component-aware ContextWrapper both as the fragment's context and as the inflater context.
 * ensureContextWrapper builds that wrapper once from the base context. getContext and both
 * onAttach overloads depend on the wrapper, and generatedComponent depends on the lazily created
 * FragmentComponentManager. Both onAttach overloads share the injected flag, which limits
 * injection to one call per instance.
 */
package com.ixlador.app.pages.paywall.onboardingpaywall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import paywallinjection.PaywallUiFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaywallUiFragment extends Fragment implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public Hilt_PaywallUiFragment() {
  }

  public Hilt_PaywallUiFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Volatile so the unlocked check in componentManager sees a manager that another thread has
   * published.
   */
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object lock = new Object();
  public ContextWrapper contextWrapper;
  /**
   * Read from the base context when the wrapper is built, and false until then.
   */
  public boolean fragmentGetContextFixDisabled;

  public final void ensureContextWrapper() {
    // Built only once, so later calls keep the first wrapper and flag.
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the flag is still false, so this returns null. With the fix disabled, an
    // existing wrapper is returned even after the base context is gone.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    } else {
      this.ensureContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.fragmentComponentManager == null) {
      Object managerLock = this.lock;
      synchronized(managerLock) {
        // The second check under the lock stops two threads from each creating a manager.
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.fragmentComponentManager;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails with this message when an existing wrapper belongs to a different activity than the
    // one now attaching.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PaywallUiFragmentComponent) generatedComponent()).injectPaywallUiFragment((PaywallUiFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    // This overload shares the flag with onAttach(Activity), so whichever runs first injects and
    // the other skips.
    if (!injected) {
      injected = true;
      ((PaywallUiFragmentComponent) generatedComponent()).injectPaywallUiFragment((PaywallUiFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a component-aware wrapper, so views inflated for this fragment get
    // that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
