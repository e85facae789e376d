package feedbackinjection;

import com.ixlador.app.pages.feedback.view.FeedbackActivity;

/** Injects FeedbackActivity's members; the app's activity component implements it. */
public interface FeedbackComponent {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
