/*
 * Base class for the paywall splash activity that fills its dependencies from the
 * PaywallSplashComponent its component holder supplies, once per instance, starting when the
 * activity's context becomes available.
 */
package com.ixlador.app.pages.paywall.splashpaywall.view;

import com.ixlador.app.pages.base.BaseActivity;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import paywallsplash.PaywallSplashComponent;

public abstract class Hilt_PaywallSplashActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_PaywallSplashActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // The flag is set before the component call, so later calls return at once.
         this.injected = true;
         ((PaywallSplashComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaywallSplashActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
