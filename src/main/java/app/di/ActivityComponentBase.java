/*
 * Declares the activity-scoped Hilt component type by gathering the interfaces its concrete
 * implementation must satisfy. Besides the feature-package component interfaces, it carries Hilt's
 * entry points for the default view model factories and for building fragment and view child
 * components. It has no members of its own.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The concrete activity component must implement every interface listed here. Adding a feature
 * interface adds its methods to that obligation, and removing one drops its injector from activity
 * scope.
 */
public abstract class ActivityComponentBase implements
  analyzeinjection.AnalyzeComponent,

  baseinjection.BaseComponent,

  feedbackinjection.FeedbackComponent,

  albuminjection.AlbumInfoComponent,

  artistinjection.ArtistInfoComponent,

  genreinjection.GenreInfoComponent,

  playlistinjection.PlaylistInfoComponent,

  songinjection.SongInfoComponent,

  app.ui2.LoginComponent,

  app.onboarding.ui.MainComponent,

  onboardinginjection.OnboardingComponent,

  sliderinjection.OnboardingSliderComponent,

  paywallinjection.PaywallUiComponent,

  paywallsplash.PaywallSplashComponent,

  weldavo.WeldaVoComponent,

  paywall.PaywallComponent,

  profile.ProfileComponent,

  recap.RecapComponent,

  search.SearchComponent,

  share.ShareComponent,

  routing.RoutingComponent,

  story.StoryComponent,

  cancelsubscription.CancelSubscriptionComponent,

  managesubscription.ManageSubscriptionComponent,

  ActivityComponent,

  DefaultViewModelFactories.ActivityEntryPoint,

  HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,

  FragmentComponentManager.FragmentComponentBuilderEntryPoint,

  ViewComponentManager.ViewComponentBuilderEntryPoint,

  GeneratedComponent {
}
