/*
 * Maps an integer action code to a profile or recap action and runs it when invoked. Code 0 clears
 * a Boolean state and logs out. Code 1 advances a recap pager. Codes 4 and 5 open artist or album
 * details by id. Every other code sends the payload into a Channel. Callers must pass target and
 * payload of the types each code casts to.
 */
package app.profile.composables

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.recap.RecapData
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.info.albuminfo.view.AlbumInfoActivity
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.profile.viewmodel.ProfileViewModel
import kotlinx.coroutines.channels.Channel

@Suppress("UNCHECKED_CAST")
class NavigationActionLambda(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (actionType) {
            0 -> {
                (payload as MutableState<Boolean>).value = false
                (target as ProfileViewModel).logout()
            }
            1 -> {
                val pager = payload as MutableIntState
                val recap = target as RecapData
                // Keeps the index at most pages.size - 1; with 3 pages, index 2 fails 2 < 2 and
                // stays put.
                if (pager.intValue < recap.pages.size - 1) {
                    pager.intValue = pager.intValue + 1
                }
            }
            2 -> {
                (target as (Track) -> Unit).invoke(payload as Track)
            }
            4 -> {
                // The id reaches ArtistInfoActivity as the artist_id extra.
                val args = Bundle().apply {
                    putString("artist_id", (payload as Artist).id)
                }
                val intent = Intent(target as Context, ArtistInfoActivity::class.java)
                intent.putExtras(args)
                (target as Context).startActivity(intent)
            }
            5 -> {
                val args = Bundle().apply {
                    putString("album_id", (payload as SimplifiedAlbum).id)
                }
                // Like code 4, but it sends album_id to AlbumInfoActivity.
                val intent = Intent(target as Context, AlbumInfoActivity::class.java)
                intent.putExtras(args)
                (target as Context).startActivity(intent)
            }
            else -> {
                (target as Channel<Any?>).trySend(payload)
            }
        }
    }
}
