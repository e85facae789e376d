/*
 * Shows the home screen's top tracks in a titled TopSection, lays them out with TrackRowContent,
 * and passes TopTab.SONG to onMoreClick.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.pages.lists.TopTab
import com.ixlador.app.R
import com.ixlador.app.pages.home.api.response.Track

@Composable
fun HomeTopTracksSection(
    tracks: List<Track>,
    onMoreClick: HomeTabCallback,
    onClick: (Track) -> Unit
) {
    // remember keeps one lambda until onMoreClick changes.
    TopSection(title = stringResource(R.string.home_top_tracks), onMoreClick = remember(onMoreClick) { { onMoreClick.invoke(TopTab.SONG) } }) {
        TrackRowContent(tracks, onClick)
    }
}
