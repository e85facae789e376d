/*
 * Base class for the manage-subscription activity that injects its dependencies from
 * ManageSubscriptionComponent exactly once, kicked off by a listener that fires when the
 * activity's context becomes available.
 */
package com.ixlador.app.pages.subscription.manage.view;

import com.ixlador.app.pages.base.BaseActivity;

import managesubscription.ManageSubscriptionComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ManageSubscriptionActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ManageSubscriptionActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Checked and set here so repeated calls never inject twice.
         this.injected = true;
         ((ManageSubscriptionComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectManageSubscriptionActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
