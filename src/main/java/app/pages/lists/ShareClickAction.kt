/*
 * Builds share data from the top lists and opens the share activity with it. Tracks and artists
 * come from the current paging snapshots, so only items loaded so far are included. Albums and
 * genres are passed through as given.
 */
package app.pages.lists

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.paging.compose.LazyPagingItems
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.share.view.ShareActivity
import com.ixlador.app.pages.top.data.Genre
import com.ixlador.app.pages.top.viewmodel.TopViewModel

// Collects the loaded top lists and opens the share screen with them.
class ShareClickAction(
    val context: Context,
    val viewModel: TopViewModel,
    val tracks: LazyPagingItems<Track>,
    val artists: LazyPagingItems<Artist>,
    val albums: List<SimplifiedAlbum>,
    val genres: List<Genre>,
) : () -> Unit {
    override fun invoke() {
        // The snapshot's items leave out unloaded placeholders, so a partly paged list yields only
        // its loaded entries.
        val trackList = tracks.itemSnapshotList.items
        val artistList = artists.itemSnapshotList.items
        val shareBundle = viewModel.getShareData(trackList, artistList, albums, genres)
        // The view model's bundle is nested under the "share_data" extra key rather than merged
        // into the intent extras.
        val shareParams = bundleOf("share_data" to shareBundle)
        val intent = Intent(context, ShareActivity::class.java)
        intent.putExtras(shareParams)
        context.startActivity(intent)
    }
}
