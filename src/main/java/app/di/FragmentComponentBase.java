package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only paywallinjection.PaywallUiFragmentComponent is implemented, so that is the only fragment injector this
 * component offers.
 */
public abstract class FragmentComponentBase implements
  paywallinjection.PaywallUiFragmentComponent,
  FragmentComponent,
  DefaultViewModelFactories.FragmentEntryPoint,
  ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
  GeneratedComponent {
}
