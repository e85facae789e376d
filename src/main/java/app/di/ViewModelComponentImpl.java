/*
 * Builds the app's view models on request for Hilt's view model factory. The constructor keeps one
 * SavedStateHandle and makes one SwitchingProvider per view model, each tagged with a number from
 * 0 to 25. getHiltViewModelMap then publishes those providers under the view models' class names.
 * When the factory calls a provider's get, the provider switches on its number and constructs a
 * new view model from this component's handle and from dependencies read out of SingletonCImpl. So
 * a field, its id in the constructor, its map key and its case in get must all name the same
 * class.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel;
import com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel;
import com.ixlador.app.pages.home.viewmodel.HomeViewModel;
import com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel;
import com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel;
import com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel;
import com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel;
import com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel;
import com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel;
import com.ixlador.app.pages.login.LoginViewModel;
import com.ixlador.app.pages.main.viewmodel.MainViewModel;
import com.ixlador.app.pages.main.viewmodel.ReviewViewModel;
import com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel;
import com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel;
import com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel;
import com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel;
import com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel;
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel;
import com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel;
import com.ixlador.app.pages.search.viewmodel.SearchViewModel;
import com.ixlador.app.pages.share.viewmodel.ShareViewModel;
import com.ixlador.app.pages.splash.RoutingViewModel;
import com.ixlador.app.pages.stats.viewmodel.StatsViewModel;
import com.ixlador.app.pages.story.viewmodel.StoryViewModel;
import com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel;
import com.ixlador.app.pages.top.viewmodel.TopViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Every view model built by this component that takes a SavedStateHandle receives this one
     * instance, which is passed in when the component is created.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Each provider field is created once in the constructor and reused for every request. It
     * holds no view model itself, so each get builds a new one.
     */
    public final SwitchingProvider<AlbumInfoViewModel> albumInfoViewModelProvider;
    public final SwitchingProvider<AnalyzeViewModel> analyzeViewModelProvider;
    public final SwitchingProvider<ArtistInfoViewModel> artistInfoViewModelProvider;
    public final SwitchingProvider<FeedbackViewModel> feedbackViewModelProvider;
    public final SwitchingProvider<GenreInfoViewModel> genreInfoViewModelProvider;
    public final SwitchingProvider<HomeViewModel> homeViewModelProvider;
    public final SwitchingProvider<LoginViewModel> loginViewModelProvider;
    public final SwitchingProvider<MainViewModel> mainViewModelProvider;
    public final SwitchingProvider<ManageSubscriptionViewModel> manageSubscriptionViewModelProvider;
    public final SwitchingProvider<OnboardingSliderViewModel> onboardingSliderViewModelProvider;
    public final SwitchingProvider<OnboardingViewModel> onboardingViewModelProvider;
    public final SwitchingProvider<PaywallSplashViewModel> paywallSplashViewModelProvider;
    public final SwitchingProvider<WeldaVoViewModel> weldaVoViewModelProvider;
    public final SwitchingProvider<PaywallViewModel> paywallViewModelProvider;
    public final SwitchingProvider<PlayerViewModel> playerViewModelProvider;
    public final SwitchingProvider<PlaylistInfoViewModel> playlistInfoViewModelProvider;
    public final SwitchingProvider<ProfileViewModel> profileViewModelProvider;
    public final SwitchingProvider<RecapViewModel> recapViewModelProvider;
    public final SwitchingProvider<ReviewViewModel> reviewViewModelProvider;
    public final SwitchingProvider<RoutingViewModel> routingViewModelProvider;
    public final SwitchingProvider<SearchViewModel> searchViewModelProvider;
    public final SwitchingProvider<ShareViewModel> shareViewModelProvider;
    public final SwitchingProvider<SongInfoViewModel> songInfoViewModelProvider;
    public final SwitchingProvider<StatsViewModel> statsViewModelProvider;
    public final SwitchingProvider<StoryViewModel> storyViewModelProvider;
    public final SwitchingProvider<TopViewModel> topViewModelProvider;

    /**
     * Ids are assigned in the same order as the fields and the map entries, from 0 for
     * AlbumInfoViewModel to 25 for TopViewModel. An id given to the wrong field would make that
     * field build a different class, and because the cast to T in get is unchecked, nothing would
     * fail at that point.
     */
    public ViewModelComponentImpl(
            SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = savedStateHandleParam;
        albumInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 0);
        analyzeViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 1);
        artistInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 2);
        feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 3);
        genreInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 4);
        homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 5);
        loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 6);
        mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 7);
        manageSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 8);
        onboardingSliderViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 9);
        onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 10);
        paywallSplashViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 11);
        weldaVoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 12);
        paywallViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 13);
        playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 14);
        playlistInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 15);
        profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 16);
        recapViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 17);
        reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 18);
        routingViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 19);
        searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 20);
        shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 21);
        songInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 22);
        statsViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 23);
        storyViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 24);
        topViewModelProvider = new SwitchingProvider<>(singletonCImpl, this, 25);
    }

    /**
     * Always an empty map, so no view model here is registered for assisted creation. Every lookup
     * this component can satisfy goes through getHiltViewModelMap.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    /**
     * A new map is built on every call. Only the providers go in, so no view model is constructed
     * here.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // 26 is the number of entries added below. Change both together when a view model is added
        // or removed.
        // Keys are the view models' class names, values the providers that build them.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(26);
        // Each key must be the exact fully-qualified name of the class its provider builds. For
        // example, the HomeViewModel key maps to homeViewModelProvider, whose id 5 selects the
        // case that calls new HomeViewModel; a misspelt key leaves that class without a match.
        builder.put("com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel", albumInfoViewModelProvider);
        builder.put("com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel", analyzeViewModelProvider);
        builder.put("com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel", artistInfoViewModelProvider);
        builder.put("com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel", feedbackViewModelProvider);
        builder.put("com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel", genreInfoViewModelProvider);
        builder.put("com.ixlador.app.pages.home.viewmodel.HomeViewModel", homeViewModelProvider);
        builder.put("com.ixlador.app.pages.login.LoginViewModel", loginViewModelProvider);
        builder.put("com.ixlador.app.pages.main.viewmodel.MainViewModel", mainViewModelProvider);
        builder.put("com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel", manageSubscriptionViewModelProvider);
        builder.put("com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel", onboardingSliderViewModelProvider);
        builder.put("com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel", onboardingViewModelProvider);
        builder.put("com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel", paywallSplashViewModelProvider);
        // WeldaVoViewModel sits between the two paywall entries, matching its id 12 between ids 11
        // and 13. Lookup ignores position in the map; only the pairing of key and provider
        // matters.
        builder.put("com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel", weldaVoViewModelProvider);
        builder.put("com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel", paywallViewModelProvider);
        builder.put("com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel", playerViewModelProvider);
        builder.put("com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel", playlistInfoViewModelProvider);
        builder.put("com.ixlador.app.pages.profile.viewmodel.ProfileViewModel", profileViewModelProvider);
        builder.put("com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel", recapViewModelProvider);
        builder.put("com.ixlador.app.pages.main.viewmodel.ReviewViewModel", reviewViewModelProvider);
        builder.put("com.ixlador.app.pages.splash.RoutingViewModel", routingViewModelProvider);
        builder.put("com.ixlador.app.pages.search.viewmodel.SearchViewModel", searchViewModelProvider);
        builder.put("com.ixlador.app.pages.share.viewmodel.ShareViewModel", shareViewModelProvider);
        builder.put("com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel", songInfoViewModelProvider);
        builder.put("com.ixlador.app.pages.stats.viewmodel.StatsViewModel", statsViewModelProvider);
        builder.put("com.ixlador.app.pages.story.viewmodel.StoryViewModel", storyViewModelProvider);
        builder.put("com.ixlador.app.pages.top.viewmodel.TopViewModel", topViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if the same class name was put twice, so a
        // duplicated entry fails on every call. LazyClassKeyMap wraps the string-keyed map so that
        // callers look entries up by Class, matched through the class's name.
        return LazyClassKeyMap.of(builder.buildOrThrow());
    }

    /**
     * A single provider class serves all 26 view models. It keeps the singleton component and the
     * owning view model component, and its id decides which constructor get calls.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final SingletonCImpl singletonCImpl;

        public final ViewModelComponentImpl viewModelComponentImpl;

        /**
         * Valid ids are 0 to 25, the ones the constructor assigns; any other value reaches the
         * default case.
         */
        public final int id;

        public SwitchingProvider(
                SingletonCImpl singletonCImpl,
                ViewModelComponentImpl viewModelComponentImpl,
                int id) {
            // The provider keeps the whole view model component rather than its handle, so the
            // handle is read only when get runs.
            this.singletonCImpl = singletonCImpl;
            this.viewModelComponentImpl = viewModelComponentImpl;
            this.id = id;
        }

        /**
         * Each call constructs a fresh view model. Dependencies are fetched by calling get on the
         * SingletonCImpl fields at that moment, and the SavedStateHandle is read from the owning
         * component. Arguments are passed by position, so a change to a view model's constructor
         * parameters must be mirrored in its case.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch (id) {
                case 0: // com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel 
                return (T) new AlbumInfoViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.spotifyRepository.get());

                case 1: // com.ixlador.app.pages.analyze.viewmodel.AnalyzeViewModel 
                return (T) new AnalyzeViewModel(singletonCImpl.spotifyRepository.get());

                case 2: // com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel 
                return (T) new ArtistInfoViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.spotifyRepository.get());

                case 3: // com.ixlador.app.pages.feedback.viewmodel.FeedbackViewModel 
                return (T) new FeedbackViewModel(singletonCImpl.mixpanelApi.get(), singletonCImpl.adaptyManager.get());

                case 4: // com.ixlador.app.pages.info.genreinfo.viewmodel.GenreInfoViewModel 
                // GenreInfoViewModel depends only on the saved state handle, so building it
                // touches nothing in SingletonCImpl.
                return (T) new GenreInfoViewModel(viewModelComponentImpl.savedStateHandle);

                case 5: // com.ixlador.app.pages.home.viewmodel.HomeViewModel 
                // Cases 5, 7 and 16 build from the same three dependencies in the same order:
                // spotifyRepository, sharedPrefs, analyticsRepository.
                return (T) new HomeViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get(), singletonCImpl.analyticsRepository.get());

                case 6: // com.ixlador.app.pages.login.LoginViewModel 
                return (T) new LoginViewModel(singletonCImpl.spotifyRepository.get());

                case 7: // com.ixlador.app.pages.main.viewmodel.MainViewModel 
                return (T) new MainViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get(), singletonCImpl.analyticsRepository.get());

                case 8: // com.ixlador.app.pages.subscription.manage.viewmodel.ManageSubscriptionViewModel 
                return (T) new ManageSubscriptionViewModel(singletonCImpl.mixpanelApi.get(), singletonCImpl.adaptyManager.get(), singletonCImpl.analyticsRepository.get());

                case 9: // com.ixlador.app.pages.onboarding.slider.viewmodel.OnboardingSliderViewModel 
                // Cases 9, 10 and 18 pass the Application itself, obtained from SingletonCImpl's
                // context module through Hilt's module factory method. It comes ahead of
                // analyticsRepository, adaptyManager and sharedPrefs, in that order.
                return (T) new OnboardingSliderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.analyticsRepository.get(), singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get());

                case 10: // com.ixlador.app.pages.onboarding.multipage.viewmodel.OnboardingViewModel 
                return (T) new OnboardingViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.analyticsRepository.get(), singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get());

                case 11: // com.ixlador.app.pages.paywall.splashpaywall.viewmodel.PaywallSplashViewModel 
                // Cases 11 and 12 take the same arguments in the same order; case 13 adds
                // spotifyRepository after them.
                return (T) new PaywallSplashViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get());

                case 12: // com.ixlador.app.pages.paywall.story.viewmodel.WeldaVoViewModel 
                return (T) new WeldaVoViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get());

                case 13: // com.ixlador.app.pages.paywall.twoproduct.viewmodel.PaywallViewModel 
                return (T) new PaywallViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get(), singletonCImpl.spotifyRepository.get());

                case 14: // com.ixlador.app.pages.info.songinfo.viewmodel.PlayerViewModel 
                // PlayerViewModel takes no constructor arguments, so this case depends on neither
                // component.
                return (T) new PlayerViewModel();

                case 15: // com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel 
                return (T) new PlaylistInfoViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.spotifyRepository.get());

                case 16: // com.ixlador.app.pages.profile.viewmodel.ProfileViewModel 
                return (T) new ProfileViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get(), singletonCImpl.analyticsRepository.get());

                case 17: // com.ixlador.app.pages.recap.weekly.viewmodel.RecapViewModel 
                // Here the handle is the second argument, after sharedPrefs, unlike most cases
                // that put it first; the order follows RecapViewModel's constructor.
                return (T) new RecapViewModel(singletonCImpl.sharedPrefs.get(), viewModelComponentImpl.savedStateHandle, singletonCImpl.analyticsRepository.get(), singletonCImpl.adaptyManager.get());

                case 18: // com.ixlador.app.pages.main.viewmodel.ReviewViewModel 
                return (T) new ReviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), singletonCImpl.analyticsRepository.get(), singletonCImpl.adaptyManager.get(), singletonCImpl.sharedPrefs.get());

                case 19: // com.ixlador.app.pages.splash.RoutingViewModel 
                // RoutingViewModel takes mixpanelApi, which otherwise appears only in cases 3 and
                // 8.
                return (T) new RoutingViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get(), singletonCImpl.mixpanelApi.get());

                case 20: // com.ixlador.app.pages.search.viewmodel.SearchViewModel 
                return (T) new SearchViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get());

                case 21: // com.ixlador.app.pages.share.viewmodel.ShareViewModel 
                return (T) new ShareViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.sharedPrefs.get(), singletonCImpl.analyticsRepository.get());

                case 22: // com.ixlador.app.pages.info.songinfo.viewmodel.SongInfoViewModel 
                // SongInfoViewModel is the only view model here that takes musicXMatchRepository.
                return (T) new SongInfoViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.spotifyRepository.get(), singletonCImpl.musicXMatchRepository.get(), singletonCImpl.sharedPrefs.get());

                case 23: // com.ixlador.app.pages.stats.viewmodel.StatsViewModel 
                return (T) new StatsViewModel(singletonCImpl.spotifyRepository.get(), singletonCImpl.sharedPrefs.get());

                case 24: // com.ixlador.app.pages.story.viewmodel.StoryViewModel 
                return (T) new StoryViewModel(viewModelComponentImpl.savedStateHandle, singletonCImpl.sharedPrefs.get());

                case 25: // com.ixlador.app.pages.top.viewmodel.TopViewModel 
                // TopViewModel is the only case that takes spotifyApi directly, and it receives
                // the handle third.
                return (T) new TopViewModel(singletonCImpl.sharedPrefs.get(), singletonCImpl.analyticsRepository.get(), viewModelComponentImpl.savedStateHandle, singletonCImpl.spotifyApi.get());

                // Reached only for an id outside 0 to 25. The constructor assigns none, so this
                // catches a provider made elsewhere with a bad id, and the AssertionError message
                // carries that id.
                default: throw new AssertionError(id);
            }
        }
    }

    /**
     * Provider ids start at FIRST_ID, which equals the id of albumInfoViewModelProvider.
     */
    public static final class ProviderIds {
        public static final int FIRST_ID = 0;
    }
}
