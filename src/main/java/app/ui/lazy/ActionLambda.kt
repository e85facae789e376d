/*
 * Packs two one-argument callbacks into one Function1, where kind picks the branch at invoke time
 * and first and second are cast to whatever that branch expects. Kind 1 passes a clicked paywall
 * product, together with the current value of a Boolean State, to a two-argument callback. Kind 2
 * logs a genre event and opens GenreInfoActivity with the genre in its extras. Any other kind
 * returns Unit.
 */
package app.ui.lazy

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity
import com.ixlador.app.pages.top.data.Genre
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.State

class ActionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    // Selects which of the merged one-argument actions invoke() runs.
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(function: (Boolean?, AdaptyPaywallProduct) -> Unit, state: State<Boolean>) : super(1) {
        this.kind = 1
        this.first = function
        this.second = state
    }

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val product = arg as AdaptyPaywallProduct
            // The State is read on each call rather than at construction, so the callback gets the
            // value current at click time.
            val selected = (second as State<Boolean>).value
            (first as (Boolean?, AdaptyPaywallProduct) -> Unit).invoke(selected, product)
            kotlin.Unit
        }
        2 -> {
            val genre = arg as Genre
            (first as HomeViewModel).logEvent("top_genre_detail")
            val bundle = bundleOf("genre" to genre)
            val context = second as Context
            val intent = Intent(context, GenreInfoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            kotlin.Unit
        }
        else -> kotlin.Unit
    }
}
