package analyzeinjection;

import com.ixlador.app.pages.analyze.view.AnalyzeActivity;

/** Injects AnalyzeActivity's members; the app's activity component implements it. */
public interface AnalyzeComponent {
  void injectAnalyzeActivity(AnalyzeActivity analyzeActivity);
}
