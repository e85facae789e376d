/*
 * Base class that has ProfileComponent fill the profile activity's dependencies once, triggered by
 * a listener registered in the constructor that fires when a context becomes available.
 */
package com.ixlador.app.pages.profile.view;

import com.ixlador.app.pages.base.BaseActivity;

import profile.ProfileComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ProfileActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      // The injected flag turns every call after the first into a no-op.
      if (!this.injected) {
         this.injected = true;
         ((ProfileComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
