package app.di;

import com.ixlador.app.application.MustFmApplication;

/** The application's injector; MustFmApplication has no members to inject. */
public interface MustFmApplication_GeneratedInjector {
  void injectMustFmApplication(MustFmApplication application);
}
