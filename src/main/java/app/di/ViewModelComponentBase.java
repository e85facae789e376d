/*
 * Declares the view model Hilt component, whose entry point supplies the maps that Hilt's view
 * model factory reads to create view models.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelComponentBase implements
  ViewModelComponent,
  HiltViewModelFactory.ViewModelFactoriesEntryPoint,
  GeneratedComponent {
}
