package app.ui.lazy

import android.content.Context
import androidx.compose.runtime.State as l0_2
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.pages.lists.GridCountSpan
import com.ixlador.app.pages.home.api.response.SimplifiedAlbum
import app.pages.lists.AlbumListItem
import app.pages.lists.ItemKeyMapper
import app.pages.lists.LoadingPlaceholder
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda that fills a lazy vertical grid with albums.
 */
class LazyGridLambda(
    val argc: Int, // selects the lambda body
    val a0: Any?, // captured
    val a1: Any?, // captured
    val a2: Any?, // captured
    val a3: Any?, // captured
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        return when (argc) {
            else -> {
                val listLazyGrid = p1 as LazyGridScope
                val state = a1 as l0_2<Boolean>
                val count = a0 as List<*>
                // Without the flag only the first 10 albums are shown
                val limitedAlbums = (if (!state.value) count.take(10) else count) as List<SimplifiedAlbum>
                val placeholderCount = limitedAlbums.size

                val keyMapper = ItemKeyMapper(limitedAlbums)
                val showMoreState = a2 as l0_2<Int>
                // The key mapper and the item content index the same limitedAlbums list, so keys
                // and items line up.
                listLazyGrid.items(placeholderCount, null, null, keyMapper) { AlbumListItem(it, limitedAlbums, showMoreState, a3 as Context) }

                // The footer spans as many columns as the grid has, so it fills a whole row.
                val span = GridCountSpan(showMoreState)
                // LoadingPlaceholder reads the same state that decides the limit.
                listLazyGrid.item(null, span, null) { LoadingPlaceholder(state) }
                Unit
            }
        }
    }
}
