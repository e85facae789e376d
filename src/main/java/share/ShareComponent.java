package share;

import com.ixlador.app.pages.share.view.ShareActivity;

/** Injects ShareActivity's members; the app's activity component implements it. */
public interface ShareComponent {
  void injectShareActivity(ShareActivity shareActivity);
}
