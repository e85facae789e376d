package weldavo;

import com.ixlador.app.pages.paywall.story.view.WeldaVoActivity;

/** Injects WeldaVoActivity's members; the app's activity component implements it. */
public interface WeldaVoComponent {
  void injectWeldaVoActivity(WeldaVoActivity weldaVoActivity);
}
