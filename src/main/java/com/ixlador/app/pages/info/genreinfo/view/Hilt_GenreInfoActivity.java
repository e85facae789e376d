/*
 * Injects GenreInfoActivity through GenreInfoComponent, which it reaches by treating this activity
 * as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.info.genreinfo.view;

import com.ixlador.app.pages.base.BaseActivity;
import genreinjection.GenreInfoComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GenreInfoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_GenreInfoActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((GenreInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGenreInfoActivity((GenreInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
