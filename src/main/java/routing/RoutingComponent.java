package routing;

import com.ixlador.app.pages.splash.RoutingActivity;

/** Injects RoutingActivity's members; the app's activity component implements it. */
public interface RoutingComponent {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
