package profile;

import com.ixlador.app.pages.profile.view.ProfileActivity;

/** Injects ProfileActivity's members; the app's activity component implements it. */
public interface ProfileComponent {
  void injectProfileActivity(ProfileActivity profileActivity);
}
