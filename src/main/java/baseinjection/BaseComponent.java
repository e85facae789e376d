package baseinjection;

import com.ixlador.app.pages.base.BaseActivity;

/** Injects BaseActivity's members; the app's activity component implements it. */
public interface BaseComponent {
  void injectBaseActivity(BaseActivity baseActivity);
}
