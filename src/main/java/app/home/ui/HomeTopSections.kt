/*
 * Three section composables share one shape. Each is a TopSection titled from a string resource,
 * with a body that hands the list and its item-click callback to the matching row composable. Its
 * "more" action passes a fixed TopTab (GENRE, ARTIST or ALBUM) to the shared onMoreClick.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pages.lists.TopTab
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.top.data.Genre

// The home screen's top lists: each a TopSection whose "more" button opens its Top tab.

@Composable
fun TopGenresSection(genres: List<Genre>, onMoreClick: (TopTab) -> Unit, onGenreClick: (Genre) -> Unit) {
    // This onMoreClick lambda is created anew on each recomposition, whereas HomeTopTracksSection
    // remembers its own.
    TopSection(title = stringResource(R.string.home_top_genres), onMoreClick = { onMoreClick(TopTab.GENRE) }) {
        GenresRow(genres, onGenreClick)
    }
}

@Composable
fun TopArtistsSection(artists: List<Artist>, onMoreClick: (TopTab) -> Unit, onArtistClick: (Artist) -> Unit) {
    TopSection(title = stringResource(R.string.home_top_artists), onMoreClick = { onMoreClick(TopTab.ARTIST) }) {
        ArtistListContent(artists, onArtistClick)
    }
}

@Composable
fun TopAlbumsSection(albums: List<SimplifiedAlbum>, onMoreClick: (TopTab) -> Unit, onAlbumClick: (SimplifiedAlbum) -> Unit) {
    TopSection(title = stringResource(R.string.home_top_albums), onMoreClick = { onMoreClick(TopTab.ALBUM) }) {
        AlbumListContent(albums, onAlbumClick)
    }
}
