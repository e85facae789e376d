package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelCBuilder implements ViewModelComponentBuilder {
  public final AppComponentBase singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public SavedStateHandle savedStateHandle;

  /**
   * Set by viewModelLifecycle(), then checked in build().
   */
  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelCBuilder(AppComponentBase singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * A null handle fails here through Objects.requireNonNull, before build.
   */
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
   * build reads both fields. savedStateHandle is passed to ViewModelCImpl, while
   * viewModelLifecycle is only checked and then dropped.
   */
  @Override
  public final ViewModelComponent build() {
    A.h_2.m(savedStateHandle, SavedStateHandle.class);
    A.h_2.m(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
  }
}
