/*
 * Builds the album, artist and playlist detail screens. Each screen reads its view model's Compose
 * state and draws HeaderScreen only once data is present. It passes the matching content
 * composable as the header's content. It also emits LoadingOverlay while isLoading is set. The
 * content composables lay out stat tiles through InfoTiles and lists whose clicks go to
 * NavigationHandler. The header's open action sends the item's uri to LinkOpener.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.songinfo.composables.NavigationHandler
import app.ui.HeaderScreen
import app.ui.LinkCard
import app.ui.showHeader
import com.ixlador.app.R
import com.ixlador.app.pages.common.composables.UIState
import com.ixlador.app.pages.home.api.response.Album
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Playlist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.SimplifiedTrack
import com.ixlador.app.pages.info.albuminfo.viewmodel.AlbumInfoViewModel
import com.ixlador.app.pages.info.artistinfo.viewmodel.ArtistInfoViewModel
import com.ixlador.app.pages.info.playlistinfo.viewmodel.PlaylistInfoViewModel
import dates.ReleaseDateMapper
import links.LinkOpener
import java.text.NumberFormat
import songinfo.AlbumSongsType
import songinfo.SimilarTracks
import songinfo.showAlbumSongs
import songinfo.showAlbums
import songinfo.showArtists
import songinfo.LoadingOverlay

/** The album page below its header: release, tracks and type tiles, its artist, its songs. */
@Composable
fun AlbumContent(album: Album, artist: MutableState<UIState<Artist>>, context: Context) {
    // Each InfoTiles call is its own row: release date and track count here, and the album type
    // alone below.
    InfoTiles(
        ReleaseDateMapper.map(album.releaseDate) to stringResource(R.string.info_release_date_title),
        album.totalTracks.toString() to stringResource(R.string.info_tracks_title)
    )
    // Only the first letter is capitalised, so "album" becomes "Album" and "single" becomes
    // "Single".
    InfoTiles(album.albumType.replaceFirstChar { it.uppercase() } to stringResource(R.string.info_type_of_album_title))
    // The artist card appears only once the artist state holds data. A missing image becomes an
    // empty URL string.
    artist.value.data?.let {
        LinkCard(it.name, stringResource(R.string.artist), it.images?.firstOrNull()?.url ?: "") {
            NavigationHandler.openArtist(context, it.id)
        }
    }
    // The track list uses the album's first cover, or "" if there is none, and a click opens song
    // info by track id.
    showAlbumSongs(album.tracks.items, AlbumSongsType.ALBUM, album.images.firstOrNull()?.url ?: "") {
        NavigationHandler.openSongInfo(context, it.id)
    }
}

/** The artist page below its header: followers and popularity, top tracks, albums, related artists. */
@Composable
fun ArtistContent(
    artist: Artist,
    albums: MutableState<UIState<List<SimplifiedAlbum>>>,
    context: Context,
    topTracks: MutableState<UIState<List<SimplifiedTrack>>>,
    relatedArtists: MutableState<UIState<List<Artist>>>
) {
    // Followers use the default locale's grouping, so 1234567 shows as "1,234,567" in an English
    // locale, and a missing count shows "0". Popularity is divided by 10 as a float: 73 shows
    // "7.3", and null shows "0.0".
    InfoTiles(
        NumberFormat.getInstance().format(artist.followers?.total ?: 0) to stringResource(R.string.info_followers_title),
        ((artist.popularity ?: 0) / 10f).toString() to stringResource(R.string.info_popularity_title)
    )
    // Each section is emitted only when its state holds a non-empty list. Loading, failed and
    // empty sections take no space.
    topTracks.value.data?.takeIf { it.isNotEmpty() }?.let {
        SimilarTracks(stringResource(R.string.top_tracks), it) { trackId -> NavigationHandler.openSongInfo(context, trackId) }
    }
    albums.value.data?.takeIf { it.isNotEmpty() }?.let {
        showAlbums(it) { album -> NavigationHandler.openAlbum(context, album.id) }
    }
    relatedArtists.value.data?.takeIf { it.isNotEmpty() }?.let {
        showArtists(it) { related -> NavigationHandler.openArtist(context, related.id) }
    }
}

/** The playlist page below its header: its tracks. */
@Composable
fun PlaylistContent(playlist: Playlist, context: Context) {
    // A null tracks page becomes an empty list. The section and its title are still drawn when the
    // list is empty.
    val tracks = playlist.tracks?.items.orEmpty().map { it.track }
    SimilarTracks(stringResource(R.string.info_tracks_title), tracks) { trackId ->
        NavigationHandler.openSongInfo(context, trackId)
    }
}

/** One row of stat tiles (value, title), sharing its width. */
@Composable
private fun InfoTiles(vararg tiles: Pair<String, String>) {
    Row(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Tiles appear in argument order, each as a (value, title) pair.
        tiles.forEach { (value, title) -> showHeader(value, title) }
    }
}

/**
 * These three helpers are the headers' onOpen actions; each hands the item's uri to LinkOpener.
 */
fun openAlbumOnSpotify(context: Context, album: Album) = LinkOpener.openUri(context, album.uri)

fun openArtistOnSpotify(context: Context, artist: Artist) = LinkOpener.openUri(context, artist.uri)

fun openPlaylistOnSpotify(context: Context, playlist: Playlist) = LinkOpener.openUri(context, playlist.uri)

/**
 * The view model comes from Hilt unless one is passed in. The follow control is hidden for albums
 * (showFollow is false), although the saved state and toggleSave are still wired to the header.
 */
@Composable
fun AlbumInfoScreen(
    model: AlbumInfoViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val albumUIState = model.album
    val artist = model.artist
    val isAlbumSaved = model.isAlbumSaved
    albumUIState.value.data?.let { album ->
        HeaderScreen(
            title = album.name,
            subTitle = ReleaseDateMapper.map(album.releaseDate),
            image = album.images.firstOrNull()?.url ?: "",
            showFollow = false,
            isFollowing = isAlbumSaved.value,
            onBack = onBack,
            onFollowToggle = { model.toggleSave() },
            onOpen = { openAlbumOnSpotify(context, album) },
            content = {
                AlbumContent(album, artist, context)
            }
        )
    }
    // The loading container shows whenever isLoading is set, whether or not data is present.
    if (albumUIState.value.isLoading) {
        LoadingOverlay()
    }
}

/**
 * Unlike the album screen, artists show the follow control, and the subtitle is the generic artist
 * string. ArtistContent receives the state holders themselves, so each section fills in as its own
 * data arrives.
 */
@Composable
fun ArtistInfoScreen(
    viewModel: ArtistInfoViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val artist = viewModel.artist
    val relatedArtists = viewModel.relatedArtists
    val artistTopTracks = viewModel.artistTopTracks
    val artistAlbums = viewModel.artistAlbums
    val isFollowingArtist = viewModel.isFollowingArtist
    artist.value.data?.let { artistInfo ->
        HeaderScreen(
            title = artistInfo.name,
            subTitle = stringResource(R.string.artist),
            image = artistInfo.images?.firstOrNull()?.url ?: "",
            showFollow = true,
            isFollowing = isFollowingArtist.value,
            onBack = onBack,
            onFollowToggle = { viewModel.toggleFollow() },
            onOpen = { openArtistOnSpotify(context, artistInfo) },
            content = {
                ArtistContent(artistInfo, artistAlbums, context, artistTopTracks, relatedArtists)
            }
        )
    }
    // Shown together with the header whenever loading is flagged, even if artist data is already
    // present.
    if (artist.value.isLoading) {
        LoadingOverlay()
    }
}

/**
 * The playlist screen follows the artist pattern: follow control shown and a generic playlist
 * subtitle.
 */
@Composable
fun PlaylistInfoScreen(
    viewModel: PlaylistInfoViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val playlist = viewModel.playlist
    val isFollowingPlaylist = viewModel.isFollowingPlaylist
    playlist.value.data?.let { playlistData ->
        HeaderScreen(
            title = playlistData.name,
            subTitle = stringResource(R.string.playlist),
            image = playlistData.images.firstOrNull()?.url ?: "",
            showFollow = true,
            isFollowing = isFollowingPlaylist.value,
            onBack = onBack,
            onFollowToggle = { viewModel.toggleFollow() },
            onOpen = { openPlaylistOnSpotify(context, playlistData) },
            content = {
                PlaylistContent(playlistData, context)
            }
        )
    }
    // Shown whenever loading is flagged, even if playlist data is already present.
    if (playlist.value.isLoading) {
        LoadingOverlay()
    }
}
