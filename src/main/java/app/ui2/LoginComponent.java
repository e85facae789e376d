package app.ui2;

import com.ixlador.app.pages.login.LoginActivity;

/** Injects LoginActivity's members; the app's activity component implements it. */
public interface LoginComponent {
  void injectLoginActivity(LoginActivity loginActivity);
}
