package recap;

import com.ixlador.app.pages.recap.weekly.view.RecapActivity;

/** Injects RecapActivity's members; the app's activity component implements it. */
public interface RecapComponent {
  void injectRecapActivity(RecapActivity recapActivity);
}
