/*
 * Builds the search page from a SearchViewModel. Under the top bar are a single-line query field
 * and a weighted area that layers browse content under the search results. Each edit goes to the
 * model, and the keyboard's search key calls model.search(). The model's searchResponse then
 * drives both the loading overlay and the results layer. Clicks are routed to NavigationHandler,
 * except artist clicks when the caller passes its own handler.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.paywall.SearchResetAction
import app.songinfo.composables.NavigationHandler
import app.songinfo.composables.openPremiumPage
import app.theme.ColorTokens
import app.theme.ColorTokens.topBar as BarContainerColor
import app.theme.ColorTokens.topBarTitle as BarContentColor
import com.ixlador.app.pages.search.viewmodel.SearchViewModel
import songinfo.LoadingOverlay
import app.profile.composables.ArtistsSection
import app.profile.composables.PremiumBanner
import app.profile.composables.TracksSection
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedTrack

/**
 * This must run inside a Column, because its Box takes weight(1f) to fill the height the column
 * leaves over.
 */
@Composable
fun ColumnScope.SearchScreenContent(
    isPremium: Boolean,
    isLoading: Boolean,
    trendingArtists: List<Artist>?,
    popularTracks: List<SimplifiedTrack>?,
    onPaywallBannerClick: () -> Unit,
    onArtistClick: (Artist) -> Unit,
    onTrackClick: (SimplifiedTrack) -> Unit
) {
    Box(modifier = Modifier.weight(1f)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // A null list hides its section. An empty list is still passed on.
            trendingArtists?.let {
                ArtistsSection(
                    titleRes = R.string.search_trending_artists_title,
                    artists = it,
                    onClick = { artist -> onArtistClick(artist) }
                )
            }

            popularTracks?.let {
                TracksSection(
                    titleRes = R.string.search_popular_tracks_title,
                    tracks = it,
                    onClick = { track -> onTrackClick(track) }
                )
            }

            // The banner sits inside the scrolling column, after the track section.
            if (!isPremium) {
                PremiumBanner(onClick = { onPaywallBannerClick() })
            }
        }
        // The overlay is drawn after the column in the same Box, so it covers the browse content
        // while results.isLoading is true.
        if (isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * The search page: a top bar with back, the search field (a search runs from the keyboard's search
 * action; the clear button resets it), then trending artists and popular tracks, covered by the
 * results once a search has answered. A null [onViewArtist] opens the artist's page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    onViewArtist: ((Artist) -> Unit)?,
    onBackClick: () -> Unit,
    model: SearchViewModel = viewModel()
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen each time isUserPremium emits. Query and results are
    // read through property delegation.
    val isPremium by model.isUserPremium.collectAsState()
    val query by model.searchQuery
    val results by model.searchResponse
    // Without a caller handler, an artist click opens the artist page by id. A handler passed in
    // replaces this completely.
    val openArtist = onViewArtist ?: { artist: Artist -> NavigationHandler.openArtist(context, artist.id) }
    // Popular tracks and track results both come down to an id here, so both open the same song
    // info screen.
    val openTrack = { id: String -> NavigationHandler.openSongInfo(context, id) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.search_title)) },
                navigationIcon = {
                    IconButton(onBackClick) { Icon(painterResource(R.drawable.back_arrow), contentDescription = null) }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = BarContainerColor,
                    titleContentColor = BarContentColor,
                    navigationIconContentColor = BarContentColor
                )
            )
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize()) {
            // The field shows query as read back from the model, so typed text appears only after
            // setSearchQuery updates searchQuery. An empty query never starts a search from the
            // keyboard.
            TextField(
                value = query,
                onValueChange = model::setSearchQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = { Text(stringResource(R.string.search_hint_text)) },
                leadingIcon = { Icon(painterResource(R.drawable.search_icon), contentDescription = null) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear button is composed only while query is non-empty.
                        IconButton(SearchResetAction(model)) { Icon(painterResource(R.drawable.close_icon), contentDescription = null) }
                    }
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { if (query.isNotEmpty()) model.search() })
            )
            // This Box takes the height left under the text field and stacks its children in
            // order, so later children draw on top.
            Box(Modifier.weight(1f)) {
                // SearchScreenContent needs a ColumnScope receiver, and this Column provides it.
                Column(Modifier.fillMaxSize()) {
                    SearchScreenContent(
                        isPremium = isPremium,
                        isLoading = results.isLoading,
                        trendingArtists = model.trendingArtists.value.data,
                        popularTracks = model.popularTracks.value.data,
                        onPaywallBannerClick = { context.openPremiumPage() },
                        onArtistClick = openArtist,
                        onTrackClick = { openTrack(it.id) }
                    )
                }
                // While results.data is non-null, this full-size box with the background colour is
                // drawn over the browse content and hides it, loading overlay included. While data
                // is null, only the browse content shows.
                results.data?.let { found ->
                    Box(Modifier.fillMaxSize().background(ColorTokens.backgroundColor)) {
                        // Album clicks open by album id. Artist and track clicks use the same
                        // handlers as the browse content.
                        SearchResults(
                            searchResponse = found,
                            onArtistClick = openArtist,
                            onAlbumClick = { NavigationHandler.openAlbum(context, it.id) },
                            onTrackClick = { openTrack(it.id) }
                        )
                    }
                }
            }
        }
    }
}
