/*
 * Collects the inputs for one view-model component: savedStateHandle and viewModelLifecycle must
 * both be set, each setter rejecting null, before build checks them and creates
 * ViewModelComponentImpl with the singleton and retained parents. Setters return this, so calls
 * chain in any order; build checks the handle first and fails on the first missing value.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.Preconditions;
import java.util.Objects;

public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Stays null until savedStateHandle is called; build throws if it is still unset.
   */
  public SavedStateHandle savedStateHandle;

  /**
   * Stays null until viewModelLifecycle is called; build throws if it is still unset, even though
   * the value goes no further.
   */
  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Objects.requireNonNull(handle);
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
    return this;
  }

  /**
   * build reads both fields. savedStateHandle is passed to ViewModelComponentImpl, while
   * viewModelLifecycle is only checked and then dropped.
   */
  @Override
  public final ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }
}
