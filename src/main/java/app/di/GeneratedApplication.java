/*
 * Serves as the application base that owns the singleton dependency graph. The component manager
 * builds the singleton component from an application context module the first time it is
 * requested, and generatedComponent hands that component out. onCreate looks the component up
 * once, before the framework's own onCreate runs, so a component that cannot be built or cast
 * fails at startup.
 */
package app.di;

import android.app.Application;

import com.ixlador.app.application.MustFmApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that lazily creates and holds the singleton component.
 */
public abstract class GeneratedApplication extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    /**
     * The supplier runs only when the manager first needs the component, so nothing is built while
     * fields are initialised.
     */
    public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override public Object get() {
            ApplicationContextModule contextModule = new ApplicationContextModule(GeneratedApplication.this);
            return new SingletonCImpl(contextModule);
        }
      });

    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits the check to a single run, even if onCreate is entered again.
        if (!injected) {
            injected = true;
            // The application has no members to inject; the component and the application are only checked.
            MustFmApplication_GeneratedInjector injector = (MustFmApplication_GeneratedInjector) generatedComponent();
            MustFmApplication application = UnsafeCasts.<MustFmApplication>unsafeCast(this);
            injector.getClass();
        }
        super.onCreate();
    }
}
