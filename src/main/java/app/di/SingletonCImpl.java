/*
 * Creates each shared dependency lazily from the application context and hands out builders for
 * the retained-activity and service components, each holding a reference to this component. The
 * constructor only wires providers, and nothing is created until a provider's get() is first
 * called. A dependency that needs another, such as the event logger needing the Mixpanel wrapper,
 * gets it through that provider's get() at that moment.
 */
package app.di;

import analytics.EventLogger;
import analytics.MixpanelApi;
import android.content.Context;
import app.db.AppDataStore;
import app.network.ApiConnector;
import app.network.MusicXMatchRepository;
import app.network.NetworkModule;
import app.network.SpotifyRepository;
import billing.AdaptyManager;
import com.ixlador.app.R;
import com.ixlador.app.application.MustFmApplication;
import com.ixlador.app.network.SpotifyApi;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;

/**
 * The app's singleton component: one instance of each shared dependency, built on first use. The
 * activity components read the *Provider names, the view model component the short ones; both name
 * the same provider.
 */
public final class SingletonCImpl extends SingletonComponentBase {
  public final ApplicationContextModule contextModule;
  public final Provider<AppDataStore> sharedPrefsProvider;
  public final Provider<AppDataStore> sharedPrefs;
  public final Provider<MixpanelApi> mixpanelApiProvider;
  public final Provider<MixpanelApi> mixpanelApi;
  public final Provider<EventLogger> analyticsRepositoryProvider;
  public final Provider<EventLogger> analyticsRepository;
  public final Provider<AdaptyManager> adaptyManagerProvider;
  public final Provider<AdaptyManager> adaptyManager;
  public final Provider<SpotifyApi> spotifyApi;
  public final Provider<SpotifyRepository> spotifyRepository;
  public final Provider<MusicXMatchRepository> musicXMatchRepository;

  public SingletonCImpl(ApplicationContextModule contextModule) {
    this.contextModule = contextModule;
    // Read once here and captured by every factory lambda below.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
    // Assigned ahead of the factories that read it, such as the spotifyApi one; both names hold
    // one provider, so both return the same AppDataStore.
    sharedPrefs = sharedPrefsProvider = once(() -> new AppDataStore(context));
    mixpanelApi = mixpanelApiProvider = once(() -> new MixpanelApi(MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", false)));
    analyticsRepository = analyticsRepositoryProvider = once(() -> new EventLogger(mixpanelApi.get()));
    adaptyManager = adaptyManagerProvider = once(AdaptyManager::new);
    spotifyApi = once(() -> NetworkModule.INSTANCE.spotifyApi(context, sharedPrefs.get()));
    // Each repository gets its own new ApiConnector rather than a shared one.
    spotifyRepository = once(() -> new SpotifyRepository(spotifyApi.get(), new ApiConnector()));
    // The lyrics URL and key are read from string resources when this repository is first
    // requested, not when the component is built.
    musicXMatchRepository = once(() -> new MusicXMatchRepository(NetworkModule.INSTANCE.musicXMatchApi(context),
        new ApiConnector(), context.getString(R.string.lyrics_url), context.getString(R.string.lyrics_api_key)));
  }

  /**
   * DoubleCheck caches the first result, so the wrapped factory runs at most once even when
   * several threads call get() together.
   */
  private static <T> Provider<T> once(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }

  @Override
  public void injectMustFmApplication(MustFmApplication application) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a fresh builder holding this component, so child components reach the same
   * singleton providers.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(this);
  }
}
