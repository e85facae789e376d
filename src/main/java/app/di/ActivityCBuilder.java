package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final AppComponentBase singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityCBuilder(AppComponentBase singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * A null activity is rejected here by Objects.requireNonNull, not later in build.
   */
  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    this.activity = Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    A.h_2.m(activity, Activity.class);
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
