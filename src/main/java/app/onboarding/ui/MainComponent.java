package app.onboarding.ui;

import com.ixlador.app.pages.main.view.MainActivity;

/** Injects MainActivity's members; the app's activity component implements it. */
public interface MainComponent {
  void injectMainActivity(MainActivity mainActivity);
}
