/*
 * Base class for the WeldaVo activity: a context-available listener triggers injection of its
 * dependencies from WeldaVoComponent, which it gets by casting the activity to its generated
 * component holder.
 */
package com.ixlador.app.pages.paywall.story.view;

import com.ixlador.app.pages.base.BaseActivity;


import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import weldavo.WeldaVoComponent;

public abstract class Hilt_WeldaVoActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_WeldaVoActivity() {
      this.addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         // Marked first so any repeated call to inject does nothing.
         this.injected = true;
         ((WeldaVoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWeldaVoActivity(UnsafeCasts.unsafeCast(this));
      }

   }
}
