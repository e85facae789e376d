/*
 * Base class for the weekly recap activity that requests injection from RecapComponent, reached
 * through the activity's generated component holder, when its context becomes available.
 */
package com.ixlador.app.pages.recap.weekly.view;

import com.ixlador.app.pages.base.BaseActivity;

import recap.RecapComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecapActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_RecapActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Flipped before injecting so a second trigger does nothing.
         this.injected = true;
         ((RecapComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecapActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
