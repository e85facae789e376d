/*
 * Sits between the singleton and activity components: it gives each ActivityCBuilder both parents
 * and keeps one lazily created ActivityRetainedLifecycle. DoubleCheck wraps the nested provider,
 * so provideActivityRetainedLifecycle runs at most once per instance, on the first
 * getActivityRetainedLifecycle call, and later calls return that same object.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
  public final SingletonCImpl singletonCImpl;

  /**
   * Self-reference given to every ActivityCBuilder, so all activity components made here share
   * this retained component.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl = this;

  public final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

  public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider<ActivityRetainedLifecycle>());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return activityRetainedLifecycleProvider.get();
  }

  public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
    @Override
    public final T get() {
      return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
  }
}
