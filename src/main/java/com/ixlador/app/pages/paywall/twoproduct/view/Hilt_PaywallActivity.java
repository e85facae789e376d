/*
 * Base class that injects the two-product paywall activity through PaywallComponent once its
 * context is available, using the generated component held by the activity itself.
 */
package com.ixlador.app.pages.paywall.twoproduct.view;

import com.ixlador.app.pages.base.BaseActivity;

import paywall.PaywallComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PaywallActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_PaywallActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Guards against double injection; only the first call reaches the component.
         this.injected = true;
         ((PaywallComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaywallActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
