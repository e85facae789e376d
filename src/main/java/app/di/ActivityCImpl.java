/*
 * Serves injection for the app's activities from the shared SingletonCImpl: each inject method
 * copies singleton-provided objects into an activity's fields, while the factory methods hand out
 * new builders for view-model, fragment and view components. Fragment builders receive this
 * instance, so fragment components send view-model factory requests back here and see the same key
 * map. getHiltInternalFactoryFactory pairs getViewModelKeys with a new ViewModelCBuilder, so the
 * key map and that builder together govern which view models Hilt creates. Nothing is cached: each
 * call builds a new map or builder.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import app.views.ViewCBuilder;

import com.ixlador.app.pages.analyze.view.AnalyzeActivity;
import com.ixlador.app.pages.base.BaseActivity;
import com.ixlador.app.pages.feedback.view.FeedbackActivity;
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity;
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity;
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity;
import com.ixlador.app.pages.info.playlistinfo.view.PlaylistInfoActivity;
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity;
import com.ixlador.app.pages.login.LoginActivity;
import com.ixlador.app.pages.main.view.MainActivity;
import com.ixlador.app.pages.onboarding.multipage.view.OnboardingActivity;
import com.ixlador.app.pages.onboarding.slider.view.OnboardingSliderActivity;
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi;
import com.ixlador.app.pages.paywall.splashpaywall.view.PaywallSplashActivity;
import com.ixlador.app.pages.paywall.story.view.WeldaVoActivity;
import com.ixlador.app.pages.paywall.twoproduct.view.PaywallActivity;
import com.ixlador.app.pages.profile.view.ProfileActivity;
import com.ixlador.app.pages.recap.weekly.view.RecapActivity;
import com.ixlador.app.pages.search.view.SearchActivity;
import com.ixlador.app.pages.share.view.ShareActivity;
import com.ixlador.app.pages.splash.RoutingActivity;
import com.ixlador.app.pages.story.view.StoryActivity;
import com.ixlador.app.pages.subscription.cancel.view.CancelSubscriptionActivity;
import com.ixlador.app.pages.subscription.manage.view.ManageSubscriptionActivity;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class ActivityCImpl extends ActivityComponentBase {
  /**
   * Supplies every object the inject methods assign; its providers are read when an inject method
   * runs, not in the constructor.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Forwarded to each ViewModelCBuilder and FragmentCBuilder; this class reads nothing from it
   * directly.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference handed to FragmentCBuilder, letting fragment components reach this activity
   * component.
   */
  public final ActivityCImpl activityCImpl = this;

  /**
   * Only stores the two parents, so creating this component reads no provider.
   */
  public ActivityCImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Builds a new key map and a new ViewModelCBuilder on every call; FragmentCImpl calls this
   * method too, so fragments get the same keys.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * Returns an unconfigured builder; the caller must supply savedStateHandle and
   * viewModelLifecycle, or build throws.
   */
  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
  }

  /**
   * Each call yields a new builder bound to this activity component; its fragment must be set
   * before build.
   */
  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Passes activityCImpl, which is this instance, so every fragment component under this
    // activity shares it.
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Assigns the three fields every activity here receives; each get runs at injection time, and if
   * one throws, the fields assigned before it stay set while the later ones keep their old values.
   */
  @Override
  public final void injectAlbumInfoActivity(AlbumInfoActivity activity) {
    // The three fields come from three separate providers, and no assignment depends on an earlier
    // one.
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  // Names of the view model classes that Hilt may create for this activity.
  @Override
  public final Map<Class<?>, Boolean> getViewModelKeys() {
    // 26 is the number of put calls below, and it sizes the builder. Keep it equal to the entry
    // count when view models are added or removed.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(26);
    // Every entry shares this one TRUE object, so entries differ only by key.
    Boolean value = Boolean.TRUE;
    // Keys are fully qualified class names written as strings; a misspelt name still compiles and
    // then matches no class.
    builder.put("com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel", value);
    builder.put("com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel", value);
    builder.put("com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel", value);
    builder.put("com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel", value);
    builder.put("com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel", value);
    // HomeViewModel, like StatsViewModel and TopViewModel below, has no matching activity inject
    // method in this class; since FragmentCImpl delegates here, fragment factories get these keys
    // as well.
    builder.put("com.ixlador.app.pages.home.viewmodel.HomeViewModel", value);
    builder.put("com.ixlador.app.pages.login.LoginViewModel", value);
    builder.put("com.ixlador.app.pages.main.viewmodel.MainViewModel", value);
    builder.put("com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel", value);
    builder.put("com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel", value);
    builder.put("com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel", value);
    builder.put("com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel", value);
    builder.put("com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel", value);
    builder.put("com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel", value);
    // PlayerViewModel sits in the songinfo package next to SongInfoViewModel; each needs its own
    // entry, as every class is looked up by its exact name.
    builder.put("com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel", value);
    builder.put("com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel", value);
    builder.put("com.ixlador.app.pages.profile.viewmodel.ProfileViewModel", value);
    builder.put("com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel", value);
    builder.put("com.ixlador.app.pages.main.viewmodel.ReviewViewModel", value);
    builder.put("com.ixlador.app.pages.splash.RoutingViewModel", value);
    builder.put("com.ixlador.app.pages.search.viewmodel.SearchViewModel", value);
    builder.put("com.ixlador.app.pages.share.viewmodel.ShareViewModel", value);
    builder.put("com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel", value);
    builder.put("com.ixlador.app.pages.stats.viewmodel.StatsViewModel", value);
    builder.put("com.ixlador.app.pages.story.viewmodel.StoryViewModel", value);
    builder.put("com.ixlador.app.pages.top.viewmodel.TopViewModel", value);
    // buildOrThrow throws IllegalArgumentException on a duplicate name, and LazyClassKeyMap lets
    // callers look entries up by Class while the keys stay strings, so building the map loads none
    // of the listed classes.
    return LazyClassKeyMap.of(builder.buildOrThrow());
  }

  /**
   * ViewCBuilder is created without any parent component, unlike the fragment and view-model
   * builders above.
   */
  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new ViewCBuilder();
  }

  @Override
  public final void injectAnalyzeActivity(AnalyzeActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectArtistInfoActivity(ArtistInfoActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * No other method here calls this one; each subclass inject method repeats the three assignments
   * itself, so a new shared field must be added to every one of them.
   */
  @Override
  public final void injectBaseActivity(BaseActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectCancelSubscriptionActivity(CancelSubscriptionActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectFeedbackActivity(FeedbackActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectGenreInfoActivity(GenreInfoActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * The first three assignments match the other activities; only the dataStore line is specific to
   * login.
   */
  @Override
  public final void injectLoginActivity(LoginActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
    // dataStore comes from a second get on the same provider that filled appDataStore; whether
    // both fields hold one instance depends on that provider's scoping in SingletonCImpl.
    activity.dataStore = singletonCImpl.sharedPrefsProvider.get();
  }

  @Override
  public final void injectMainActivity(MainActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectManageSubscriptionActivity(ManageSubscriptionActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * Both onboarding activities take only the common three fields; their view models come through
   * the key map instead.
   */
  @Override
  public final void injectOnboardingActivity(OnboardingActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectOnboardingSliderActivity(OnboardingSliderActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectPaywallActivity(PaywallActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectPaywallSplashActivity(PaywallSplashActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectWeldaVoActivity(WeldaVoActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * PaywallUi has no members of its own to inject; its fragment is injected by FragmentCImpl.
   */
  @Override
  public final void injectPaywallUi(PaywallUi activity) {
  }

  @Override
  public final void injectPlaylistInfoActivity(PlaylistInfoActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectProfileActivity(ProfileActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectRecapActivity(RecapActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * The only inject method here that calls a fourth singleton provider, after the three common
   * fields are set.
   */
  @Override
  public final void injectRoutingActivity(RoutingActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
    // The instance is obtained but not stored in the activity.
    singletonCImpl.mixpanelApiProvider.get();
  }

  @Override
  public final void injectSearchActivity(SearchActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectShareActivity(ShareActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  /**
   * SongInfoActivity receives the same three fields; both songinfo view models are reached through
   * the factory, not through this method.
   */
  @Override
  public final void injectSongInfoActivity(SongInfoActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  @Override
  public final void injectStoryActivity(StoryActivity activity) {
    activity.eventLogger = singletonCImpl.analyticsRepositoryProvider.get();
    activity.appDataStore = singletonCImpl.sharedPrefsProvider.get();
    activity.adaptyManager = singletonCImpl.adaptyManagerProvider.get();
  }

  public static final class SwitchingProviderIds {
    public static final int id = 0;
  }
}
