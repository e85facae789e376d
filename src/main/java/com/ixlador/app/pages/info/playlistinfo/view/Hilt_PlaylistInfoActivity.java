/*
 * Injects PlaylistInfoActivity through PlaylistInfoComponent, which it reaches by treating this
 * activity as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.info.playlistinfo.view;

import com.ixlador.app.pages.base.BaseActivity;
import playlistinjection.PlaylistInfoComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PlaylistInfoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PlaylistInfoActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((PlaylistInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPlaylistInfoActivity((PlaylistInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
