/*
 * Injects ArtistInfoActivity through ArtistInfoComponent, which it reaches by treating this
 * activity as a GeneratedComponentManagerHolder. Injection runs at most once per instance.
 */
package com.ixlador.app.pages.info.artistinfo.view;

import artistinjection.ArtistInfoComponent;
import com.ixlador.app.pages.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ArtistInfoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ArtistInfoActivity() {
    // Calls inject when the activity's context becomes available.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final void inject() {
    // The flag is set before injecting, so every later call does nothing.
    if (!injected) {
      injected = true;
      ((ArtistInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectArtistInfoActivity((ArtistInfoActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
