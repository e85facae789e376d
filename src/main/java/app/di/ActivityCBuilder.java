/*
 * Builds the activity-level component from two parent components; the activity must be set before
 * build, which otherwise throws.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import dagger.internal.Preconditions;
import java.util.Objects;

public final class ActivityCBuilder implements ActivityComponentBuilder {
  public final SingletonCImpl singletonCImpl;

  public final ActivityRetainedCImpl activityRetainedCImpl;

  public Activity activity;

  public ActivityCBuilder(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    // requireNonNull rejects null at once, so the check in build only catches a builder whose
    // activity method was never called.
    this.activity = Objects.requireNonNull(activity);
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // The activity is checked here, but ActivityCImpl is built from the two parent components
    // alone.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityCImpl(singletonCImpl, activityRetainedCImpl);
  }
}
