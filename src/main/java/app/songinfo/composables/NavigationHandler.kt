/*
 * Starts the artist, album or song detail activity. The shared open helper puts the id into a
 * one-entry Bundle under that page's key ("artist_id", "album_id" or "track_id"). It then starts
 * an explicit intent from the given context.
 */
package app.songinfo.composables

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity

/** Opens a detail page by its item's id, under the extra that page reads. */
object NavigationHandler {
    fun openArtist(context: Context, artistId: String) = open(context, ArtistInfoActivity::class.java, "artist_id", artistId)

    fun openAlbum(context: Context, albumId: String) = open(context, AlbumInfoActivity::class.java, "album_id", albumId)

    fun openSongInfo(context: Context, trackId: String) = open(context, SongInfoActivity::class.java, "track_id", trackId)

    /**
     * The receiving activity must read the same key string used here, or it will not find the id.
     */
    private fun open(context: Context, page: Class<*>, key: String, id: String) =
        context.startActivity(Intent(context, page).putExtras(bundleOf(key to id)))
}
