package app.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import songinfo.showColoredContainer as showResultsOverlay
import app.profile.composables.ArtistsSection
import app.profile.composables.PremiumBanner
import app.home.ui.TracksSection
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack

/**
 * The receiver must be a ColumnScope because the Box below takes its height through weight.
 */
@Composable
fun ColumnScope.SearchScreenContent(
    isPremium: Boolean,
    isResultVisible: Boolean,
    trendingArtists: List<Artist>?,
    popularTracks: List<SimplifiedTrack>?,
    onPaywallBannerClick: () -> Unit,
    onArtistClick: (Artist) -> Unit,
    onTrackClick: (SimplifiedTrack) -> Unit
) {
    // weight(1f) gives this Box the column's leftover height, so the inner column scrolls within
    // it.
    Box(modifier = Modifier.weight(1f)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // A null list hides the section, but an empty list still renders it.
            trendingArtists?.let {
                ArtistsSection(
                    titleId = R.string.search_trending_artists_title,
                    artists = it,
                    onArtistClick = { artist -> onArtistClick(artist) }
                )
            }

            popularTracks?.let {
                TracksSection(
                    titleId = R.string.search_popular_tracks_title,
                    tracks = it,
                    onTrackClick = { track -> onTrackClick(track) }
                )
            }

            // The banner follows both sections and is shown only when isPremium is false.
            if (!isPremium) {
                PremiumBanner(onClick = { onPaywallBannerClick() })
            }
        }
        // Because it is drawn after the scrolling column, the overlay sits on top of it.
        if (isResultVisible) {
            showResultsOverlay()
        }
    }
}
