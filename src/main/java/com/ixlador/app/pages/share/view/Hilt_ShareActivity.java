/*
 * Base class for the share activity whose constructor registers a listener that, once a context is
 * available, has ShareComponent inject the activity a single time.
 */
package com.ixlador.app.pages.share.view;

import com.ixlador.app.pages.base.BaseActivity;

import share.ShareComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ShareActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Later calls, from the listener or elsewhere, see true and skip injection.
         this.injected = true;
         ((ShareComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectShareActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
