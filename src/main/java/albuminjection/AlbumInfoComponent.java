package albuminjection;

import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity;

/** Injects AlbumInfoActivity's members; the app's activity component implements it. */
public interface AlbumInfoComponent {
  void injectAlbumInfoActivity(AlbumInfoActivity albumInfoActivity);
}
