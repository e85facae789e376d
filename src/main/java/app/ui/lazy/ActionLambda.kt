package app.ui.lazy

import android.content.Context
import android.content.Intent
import androidx.compose.animation.g_2
import androidx.compose.animation.h_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.P_2
import androidx.compose.ui.platform.Q_2
import androidx.core.os.bundleOf
import app.home.ui.AlbumItemRenderer
import app.home.ui.ListItemGetter
import app.story.StoryCallbacks
import app.story.readBooleanState
import com.adapty.models.AdaptyPaywallProduct
import com.ixlador.app.pages.home.viewmodel.HomeViewModel
import com.ixlador.app.pages.info.genreinfo.view.GenreInfoActivity
import com.ixlador.app.pages.top.data.Genre
import kotlin.jvm.internal.Lambda
import T.l0_2
import u.M_2

/**
 * One-argument action whose branch is chosen by kind. Each branch casts first, second and arg back
 * to its own types, so the values passed in must match the kind.
 */
class ActionLambda : Lambda<Any?>, Function1<Any?, Any?> {
    // Selects which of the merged one-argument actions invoke() runs.
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(function: (Boolean?, AdaptyPaywallProduct) -> Unit, state: l0_2<Boolean>) : super(1) {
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
        0 -> {
            // Kind 0 ignores arg. It emits the key on the source's channel before returning a
            // subscript for that key.
            val source = first as NodeSource
            val key = second
            source.channel.emit(key)
            NodeSubscript(source, key)
        }
        1 -> {
            val product = arg as AdaptyPaywallProduct
            // The state is read on every call, so the callback sees its current value rather than
            // the value at construction.
            val selected = readBooleanState(second as l0_2<Boolean>)
            (first as (Boolean?, AdaptyPaywallProduct) -> Unit).invoke(selected, product)
            kotlin.Unit
        }
        2 -> {
            val genre = arg as Genre
            (first as HomeViewModel).logEvent("top_genre_detail")
            val bundle = bundleOf("genre" to genre)
            val context = second as Context
            // Starting an activity from a non-activity Context without FLAG_ACTIVITY_NEW_TASK
            // throws, so second should be an activity context.
            val intent = Intent(context, GenreInfoActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            kotlin.Unit
        }
        3 -> {
            val scope = arg as LazyListScope
            val items = first as List<*>
            val size = items.size
            val contentType = ListItemGetter(items)
            val itemContent = AlbumItemRenderer(items, second as StoryCallbacks)
            // Passing null keys items by position. The count is always the list size.
            scope.items(size, null, contentType, ComposableLambdaImpl(-1091073711, true, itemContent))
            kotlin.Unit
        }
        4 -> {
            val context = first as Context
            val callbacks = second as Q_2
            // Registration is on the application context, so the callbacks outlive the given
            // context until they are unregistered.
            context.applicationContext.registerComponentCallbacks(callbacks)
            P_2(context, callbacks)
        }
        else -> {
            // Ordinal 1 always gives 1F. Ordinals 0 and 2 fall back to 1F when the nested value is
            // null. Any other ordinal throws.
            when ((arg as M_2).ordinal) {
                0 -> (first as g_2).a().d?.a ?: 1F
                1 -> 1F
                2 -> (second as h_2).a().d?.a ?: 1F
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
