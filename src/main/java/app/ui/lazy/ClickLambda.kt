/*
 * Packs several no-argument click handlers into one Function0, where kind picks the branch and
 * first and second are cast per branch, so their roles swap between kinds. Kinds 2 and 3 take a
 * Context in first and open the song or artist screen with the item id under track_id or
 * artist_id. Kind 4 takes the view model in first and a Context in second. Kind 5 calls a Genre
 * callback with the genre held in second.
 */
package app.ui.lazy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.artistinfo.view.ArtistInfoActivity
import com.ixlador.app.pages.info.songinfo.view.SongInfoActivity
import com.ixlador.app.pages.recap.weekly.view.RecapActivity
import com.ixlador.app.pages.top.data.Genre
import kotlin.jvm.internal.Lambda

class ClickLambda : Lambda<Any?>, Function0<Any?> {
    // Selects which of the merged no-argument actions invoke() runs.
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? = when (kind) {
        // If first and second do not match the types a kind expects, the cast fails with
        // ClassCastException when the click runs, not when the object is built.
        2 -> {
            val trackId = (second as Track).id
            val bundle = bundleOf("track_id" to trackId)
            val context = first as Context
            val intent = Intent(context, SongInfoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            kotlin.Unit
        }
        3 -> {
            val artistId = (second as Artist).id
            val bundle = bundleOf("artist_id" to artistId)
            val context = first as Context
            val intent = Intent(context, ArtistInfoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            kotlin.Unit
        }
        4 -> {
            // The click is logged with item_type weekly_recap before the recap is fetched and
            // passed to RecapActivity under recap_data.
            val params = linkedMapOf<String, Any?>("item_type" to "weekly_recap")
            (first as HomeViewModel).logEvent("home_item_clicked", params)
            val recap = (first as HomeViewModel).getWeeklyRecap()
            val bundle = bundleOf("recap_data" to recap)
            val context = second as Context
            val intent = Intent(context, RecapActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            kotlin.Unit
        }
        5 -> {
            (first as (Genre) -> Any?).invoke(second as Genre)
            kotlin.Unit
        }
        else -> kotlin.Unit
    }
}
