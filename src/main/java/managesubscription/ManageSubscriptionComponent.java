package managesubscription;

import com.ixlador.app.pages.subscription.manage.view.ManageSubscriptionActivity;

/** Injects ManageSubscriptionActivity's members; the app's activity component implements it. */
public interface ManageSubscriptionComponent {
  void injectManageSubscriptionActivity(ManageSubscriptionActivity manageSubscriptionActivity);
}
