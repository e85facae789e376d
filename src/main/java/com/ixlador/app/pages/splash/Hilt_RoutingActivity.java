/*
 * Base class for the routing activity that pulls RoutingComponent from its generated component
 * holder and injects itself with it once its context is available.
 */
package com.ixlador.app.pages.splash;

import com.ixlador.app.pages.base.BaseActivity;

import routing.RoutingComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RoutingActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_RoutingActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Ensures the component is asked only once per activity instance.
         this.injected = true;
         ((RoutingComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRoutingActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
