package playlistinjection;

import com.ixlador.app.pages.info.playlistinfo.view.PlaylistInfoActivity;

/** Injects PlaylistInfoActivity's members; the app's activity component implements it. */
public interface PlaylistInfoComponent {
  void injectPlaylistInfoActivity(PlaylistInfoActivity playlistInfoActivity);
}
