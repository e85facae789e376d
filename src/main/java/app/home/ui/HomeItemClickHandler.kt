/*
 * Handles taps on recently played tracks: when invoked, it records an analytics event through the
 * view model and then starts SongInfoActivity for the tapped track.
 */
package app.home.ui

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity

// Recently played track click — navigate to SongInfoActivity
class HomeItemClickHandler(
    private val viewModel: HomeViewModel,
    private val context: Context
) : (Track) -> Unit {
    override fun invoke(track: Track) {
        viewModel.logEvent("home_item_clicked", mutableMapOf("item_type" to "recently_played"))
        context.startActivity(
            Intent(context, SongInfoActivity::class.java).apply {
                // Uses the same "track_id" key as the top track click in HomeScreen, so both paths
                // start SongInfoActivity with the id under one extra name.
                putExtras(bundleOf("track_id" to track.id))
            }
        )
    }
}
