package app.ui.lazy

import android.content.Context
import androidx.compose.runtime.State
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
    val albums: Any?, // captured
    val expanded: Any?, // captured
    val gridCount: Any?, // captured
    val context: Any?, // captured
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any {
        return when (argc) {
            else -> {
                val gridScope = scope as LazyGridScope
                val expandedState = expanded as State<Boolean>
                val albumList = albums as List<*>
                // Without the flag only the first 10 albums are shown
                val limitedAlbums = (if (!expandedState.value) albumList.take(10) else albumList) as List<SimplifiedAlbum>
                val itemCount = limitedAlbums.size

                val keyMapper = ItemKeyMapper(limitedAlbums)
                val gridCountState = gridCount as State<Int>
                // The key mapper and the item content index the same limitedAlbums list, so keys
                // and items line up.
                gridScope.items(itemCount, null, null, keyMapper) { AlbumListItem(it, limitedAlbums, gridCountState, context as Context) }

                // The footer spans as many columns as the grid has, so it fills a whole row.
                val span = GridCountSpan(gridCountState)
                // LoadingPlaceholder reads the same expandedState that decides the limit.
                gridScope.item(null, span, null) { LoadingPlaceholder(expandedState) }
                Unit
            }
        }
    }
}
