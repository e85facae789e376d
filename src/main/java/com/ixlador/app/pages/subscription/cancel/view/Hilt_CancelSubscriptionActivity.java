/*
 * Base class for the cancel-subscription activity: when its context becomes available it casts
 * itself to a generated component holder and has CancelSubscriptionComponent inject it, only the
 * first time.
 */
package com.ixlador.app.pages.subscription.cancel.view;

import com.ixlador.app.pages.base.BaseActivity;

import cancelsubscription.CancelSubscriptionComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CancelSubscriptionActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_CancelSubscriptionActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Set before injecting so any later inject call returns immediately.
         this.injected = true;
         ((CancelSubscriptionComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCancelSubscriptionActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
