package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component implements each activity's injector interface so that one component type can
 * inject every listed activity. Dropping an interface leaves that activity without an injector on
 * this component.
 */
public abstract class ActivityComponentBase implements
  activity01.ActivityInjector,

  activity02.ActivityInjector,

  activity03.ActivityInjector,

  activity04.ActivityInjector,

  activity05.ActivityInjector,

  activity06.ActivityInjector,

  activity07.ActivityInjector,

  activity08.ActivityInjector,

  app.ui2.ActivityInjector,

  app.onboarding.ui.ActivityInjector,

  activity11.ActivityInjector,

  activity12.ActivityInjector,

  activity13.ActivityInjector,

  activity14.ActivityInjector,

  activity15.ActivityInjector,

  activity16.ActivityInjector,

  activity17.ActivityInjector,

  activity18.ActivityInjector,

  activity19.ActivityInjector,

  activity20.ActivityInjector,

  activity21.ActivityInjector,

  activity22.ActivityInjector,

  activity23.ActivityInjector,

  activity24.ActivityInjector,

  ActivityComponent,

  DefaultViewModelFactories.ActivityEntryPoint,

  HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,

  FragmentComponentManager.FragmentComponentBuilderEntryPoint,

  ViewComponentManager.ViewComponentBuilderEntryPoint,

  GeneratedComponent {
}
