package artistinjection;

import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity;

/** Injects ArtistInfoActivity's members; the app's activity component implements it. */
public interface ArtistInfoComponent {
  void injectArtistInfoActivity(ArtistInfoActivity artistInfoActivity);
}
