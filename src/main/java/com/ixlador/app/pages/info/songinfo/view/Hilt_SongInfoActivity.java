/*
 * Injects SongInfoActivity through SongInfoComponent, which it reaches by treating this activity
 * as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.info.songinfo.view;

import com.ixlador.app.pages.base.BaseActivity;
import songinjection.SongInfoComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SongInfoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_SongInfoActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((SongInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSongInfoActivity((SongInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
