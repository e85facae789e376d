package cancelsubscription;

import com.ixlador.app.pages.subscription.cancel.view.CancelSubscriptionActivity;

/** Injects CancelSubscriptionActivity's members; the app's activity component implements it. */
public interface CancelSubscriptionComponent {
  void injectCancelSubscriptionActivity(CancelSubscriptionActivity cancelSubscriptionActivity);
}
