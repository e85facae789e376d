package genreinjection;

import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity;

/** Injects GenreInfoActivity's members; the app's activity component implements it. */
public interface GenreInfoComponent {
  void injectGenreInfoActivity(GenreInfoActivity genreInfoActivity);
}
