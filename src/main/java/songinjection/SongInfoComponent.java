package songinjection;

import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity;

/** Injects SongInfoActivity's members; the app's activity component implements it. */
public interface SongInfoComponent {
  void injectSongInfoActivity(SongInfoActivity songInfoActivity);
}
