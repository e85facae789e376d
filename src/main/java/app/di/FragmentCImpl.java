/*
 * Serves fragment injection under one activity: view-model factories are delegated to the parent
 * ActivityCImpl, so fragments see its key map, and PaywallUiFragment gets its binding field from
 * the singleton shared-preferences provider.
 */
package app.di;

import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUiFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentCImpl extends FragmentComponentBase {
  public final SingletonCImpl singletonCImpl;

  public final ActivityCImpl activityCImpl;

  public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
      ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  /**
   * Each call asks the activity component, which builds a new key map and view-model builder.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ViewWithFragmentCBuilder();
  }

  @Override
  public final void injectPaywallUiFragment(PaywallUiFragment fragment) {
    fragment.binding = singletonCImpl.sharedPrefsProvider.get();
  }
}
