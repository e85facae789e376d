/*
 * Injects AlbumInfoActivity through AlbumInfoComponent, which it reaches by treating this activity
 * as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.info.albuminfo.view;

import albuminjection.AlbumInfoComponent;
import com.ixlador.app.pages.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlbumInfoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_AlbumInfoActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((AlbumInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAlbumInfoActivity((AlbumInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
