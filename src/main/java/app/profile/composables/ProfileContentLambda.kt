/*
 * Draws the profile screen body from UI states that the caller holds. The body has a header, an
 * optional premium banner, followed artists, liked songs, support links and account actions. An
 * instance is called as composable content with the padding that the surrounding layout supplies.
 * Artist and album clicks go through NavigationActionLambda codes 4 and 5. The logout and delete
 * buttons only set their dialog states to true. A dimmed loading overlay covers the screen while
 * the profile, a logout or an account deletion is loading.
 */
package app.profile.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import songinfo.LoadingOverlay
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.feedback.view.FeedbackActivity
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.subscription.manage.view.ManageSubscriptionActivity
import com.ixlador.app.pages.paywall.onboardingpaywall.PaywallUi
import com.ixlador.app.pages.profile.api.response.MeResponse
import links.LinkOpener.openPrivacyPolicy
import links.LinkOpener.openTermsOfUse
import links.LinkOpener.openStorePage

/**
 * Each state is read during composition, so a change to any of their values recomposes this
 * content.
 */
class ProfileContentLambda(
    val profileState: MutableState<UIState<MeResponse?>>,
    val listScrollState: ScrollState,
    val promoDismissedState: State<Boolean>,
    val context: Context,
    val topArtistsState: MutableState<UIState<List<Artist>?>>,
    val likedTracksState: MutableState<UIState<List<SimplifiedTrack>?>>,
    val logoutDialogState: MutableState<Boolean>,
    val deleteDialogState: MutableState<Boolean>,
    val logoutState: State<UIState<Boolean?>>,
    val deleteUserState: State<UIState<Boolean?>>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Until the profile data is non-null, only the overlay can be drawn.
        val profile = profileState.value.data
        if (profile != null) {
            // Scrolling is applied before the padding, so the padding sits inside the scrolled
            // content.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(listScrollState).padding(paddingValues),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Largest image by squared height; the first one wins on ties.
                val headerArt = profile.images.maxByOrNull { it.height?.let { h -> h * h } ?: 0 }?.url.orEmpty()
                // A null height counts as 0, so for heights 64 and null the 64-pixel image is
                // picked.
                ProfileHeader(profile.displayName, headerArt)

                // The banner disappears as soon as the dismissal state turns true.
                if (!promoDismissedState.value) {
                    PremiumBanner({ context.startActivity(Intent(context, PaywallUi::class.java)) })
                }

                val artists = topArtistsState.value.data
                // A null or empty list hides the whole section.
                if (!artists.isNullOrEmpty()) {
                    val onArtistClick: (Artist) -> Unit = { artist ->
                        NavigationActionLambda(4, context, artist)()
                    }
                    ArtistsSection(titleRes = R.string.profile_followed_artists_title, artists = artists, onClick = onArtistClick)
                }

                val liked = likedTracksState.value.data
                // Unlike artists, an empty list still shows the section, and only null hides it.
                if (liked != null) {
                    val onTrackClick: (SimplifiedTrack) -> Unit = { track ->
                        track.album?.let { NavigationActionLambda(5, context, it)() }
                    }
                    TracksSection(titleRes = R.string.profile_liked_songs_title, tracks = liked, onClick = onTrackClick)
                }

                // Each support action starts an activity or an external link directly from the
                // captured context.
                SupportSection(
                    onSendFeedback = { context.startActivity(Intent(context, FeedbackActivity::class.java)) },
                    onRateApp = { openStorePage(context, null) },
                    onPrivacyPolicy = { openPrivacyPolicy(context) },
                    onTermsOfUse = { openTermsOfUse(context) },
                    onManageSubscription = { context.startActivity(Intent(context, ManageSubscriptionActivity::class.java)) }
                )

                // remember keeps the same lambda instances across recompositions, so
                // AccountActions gets stable callbacks.
                val onLogout: () -> Unit = remember { { logoutDialogState.value = true } }
                val onDelete: () -> Unit = remember { { deleteDialogState.value = true } }
                AccountActions(onLogout = onLogout, onDeletionRequest = onDelete)
            }
        }

        // The overlay sits outside the profile check, so it shows before profile data arrives and
        // also while a logout or an account deletion is loading.
        if (profileState.value.isLoading || logoutState.value.isLoading || deleteUserState.value.isLoading) {
            // Half-transparent black lets the content underneath stay faintly visible.
            LoadingOverlay(Color.Black.copy(alpha = 0.5f))
        }
    }
}
