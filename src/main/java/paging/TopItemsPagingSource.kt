package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixlador.app.network.SpotifyApi
import com.ixlador.app.pages.home.api.response.Artist
import com.ixlador.app.pages.home.api.response.Track

/**
 * Pages through one of the user's top lists by offset: each page asks for [pageSize] items from
 * the key's offset (0 first), and the list ends when the answer has no next page or no items.
 * A failed call (the top endpoints throw on an error status) ends the load with that error.
 */
abstract class TopItemsPagingSource<T : Any>(private val pageSize: Int) : PagingSource<Int, T>() {
    protected abstract suspend fun page(offset: Int): Pair<List<T>, String?>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        return try {
            val (items, next) = page(offset)
            LoadResult.Page(
                data = items,
                prevKey = if (offset == 0) null else maxOf(0, offset - pageSize),
                nextKey = if (next == null || items.isEmpty()) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /** A refresh starts again from the first page. */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}

class ArtistsPagingSource(
    private val timeFrame: String,
    private val pageSize: Int,
    private val spotifyApi: SpotifyApi
) : TopItemsPagingSource<Artist>(pageSize) {
    override suspend fun page(offset: Int) =
        spotifyApi.getTopArtistsPage(timeFrame, pageSize, offset).let { it.items to it.next }
}

class TracksPagingSource(
    private val timeFrame: String,
    private val pageSize: Int,
    private val spotifyApi: SpotifyApi
) : TopItemsPagingSource<Track>(pageSize) {
    override suspend fun page(offset: Int) =
        spotifyApi.getTopTracksPage(timeFrame, pageSize, offset).let { it.items to it.next }
}
